/*
 * Connects ResultActivity to its layout. The constructor looks up every view field the activity
 * declares and routes the Again, Edit BMI, Share and Reminder buttons to onViewClicked, which
 * tells them apart by view id. unbind reverses this by clearing each field and button listener,
 * and it throws if called a second time.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.result;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.view.BmiView;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.view.UnitView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class ResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  public ResultActivity target;

  /**
   * Button views are kept apart from the activity's fields so that unbind can detach their
   * listeners; of these, only buttonEditBmi is also stored on the activity.
   */
  public View buttonAgainView;

  public View buttonEditBmiView;

  public View buttonShareView;

  public View buttonReminderView;

  /**
   * findRequiredView and findRequiredViewAsType throw with the quoted description when the layout
   * lacks a view or the view has the wrong type, so the layout must hold every id listed here.
   */
  public ResultActivity_ViewBinding(final ResultActivity target, View source) {
    this.target = target;

    View view;
    // containerView is looked up as a plain View, with no type check.
    target.containerView = Utils.findRequiredView(source, R.id.containerView, "field 'containerView'");
    target.tvCountWork = Utils.findRequiredViewAsType(source, R.id.tvCountWork, "field 'tvCountWork'", TextView.class);
    target.tvCountCalories = Utils.findRequiredViewAsType(source, R.id.tvCountCalories, "field 'tvCountCalories'", TextView.class);
    target.tvCountTime = Utils.findRequiredViewAsType(source, R.id.tvCountTime, "field 'tvCountTime'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edtWeight = Utils.findRequiredViewAsType(source, R.id.edtWeight, "field 'edtWeight'", EditText.class);
    target.unitWeight = Utils.findRequiredViewAsType(source, R.id.unitWeight, "field 'unitWeight'", UnitView.class);
    target.tvBmi = Utils.findRequiredViewAsType(source, R.id.tvBmi, "field 'tvBmi'", TextView.class);
    // buttonEditBmi is both a field and a click target, so it is found once, cast to Button for
    // the field, and kept for its listener.
    view = Utils.findRequiredView(source, R.id.buttonEditBmi, "field 'buttonEditBmi' and method 'onViewClicked'");
    target.buttonEditBmi = Utils.castView(view, R.id.buttonEditBmi, "field 'buttonEditBmi'", Button.class);
    buttonEditBmiView = view;
    // Each button uses a debouncing listener, so quick repeated taps collapse into a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bmiChart = Utils.findRequiredViewAsType(source, R.id.bmiChart, "field 'bmiChart'", BmiView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.imgGif = Utils.findRequiredViewAsType(source, R.id.imageGif, "field 'imgGif'", ImageView.class);
    target.tvBmiStatus = Utils.findRequiredViewAsType(source, R.id.tvBmiStatus, "field 'tvBmiStatus'", TextView.class);
    target.cv_ads = Utils.findRequiredViewAsType(source, R.id.cv_ads, "field 'cv_ads'", CardView.class);
    target.my_template = Utils.findRequiredViewAsType(source, R.id.my_template, "field 'my_template'", TemplateView.class);
    // The remaining buttons are click targets only and have no field on the activity.
    view = Utils.findRequiredView(source, R.id.buttonAgain, "method 'onViewClicked'");
    buttonAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonShare, "method 'onViewClicked'");
    buttonShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonReminder, "method 'onViewClicked'");
    buttonReminderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultActivity target = this.target;
    // A second unbind call fails here because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields stops the activity from holding on to views after unbinding.
    target.containerView = null;
    target.tvCountWork = null;
    target.tvCountCalories = null;
    target.tvCountTime = null;
    target.toolbar = null;
    target.edtWeight = null;
    target.unitWeight = null;
    target.tvBmi = null;
    target.buttonEditBmi = null;
    target.bmiChart = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.imgGif = null;
    target.tvBmiStatus = null;
    target.cv_ads = null;
    target.my_template = null;

    // Listeners are removed from the kept button views, since each listener captures the activity.
    buttonEditBmiView.setOnClickListener(null);
    buttonEditBmiView = null;
    buttonAgainView.setOnClickListener(null);
    buttonAgainView = null;
    buttonShareView.setOnClickListener(null);
    buttonShareView = null;
    buttonReminderView.setOnClickListener(null);
    buttonReminderView = null;
  }
}
