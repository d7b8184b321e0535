/*
 * Wires the add-routine screen to its layout: each required view is looked up into the activity's
 * fields, clicks on the create, add and edit-title buttons all go to onViewClicked, which tells
 * them apart by id, and the shake animation is loaded. The three button views are kept in fields
 * so unbind can detach their listeners after clearing the activity fields.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.rounties.add;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class AddRountineActivity_ViewBinding implements Unbinder {
  public AddRountineActivity target;

  public View buttonCreateView;

  public View buttonAddView;

  public View buttonEditTitleView;

  public AddRountineActivity_ViewBinding(final AddRountineActivity target, View source) {
    this.target = target;

    // Every lookup is required: ButterKnife throws, naming the field, if the id is missing or the
    // view is of another type.
    target.imageBackground = Utils.findRequiredViewAsType(source, R.id.imageBackground, "field 'imageBackground'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.tvExTime = Utils.findRequiredViewAsType(source, R.id.tvExTime, "field 'tvExTime'", TextView.class);
    target.tvExCount = Utils.findRequiredViewAsType(source, R.id.tvExCount, "field 'tvExCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvButtonCreate = Utils.findRequiredViewAsType(source, R.id.tvButtonCreate, "field 'tvButtonCreate'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.buttonCreate, "method 'onViewClicked'");
    buttonCreateView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly on an earlier one, so a
    // fast double tap doesn't save twice or open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonAdd, "method 'onViewClicked'");
    buttonAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonEditTitle, "method 'onViewClicked'");
    buttonEditTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    Context context = source.getContext();
    // The animation is loaded from the layout's context, not looked up as a view.
    target.shake = AnimationUtils.loadAnimation(context, R.anim.shake);
  }

  @Override
  public void unbind() {
    AddRountineActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBackground = null;
    target.toolbar = null;
    target.appbar = null;
    target.tvExTime = null;
    target.tvExCount = null;
    target.recyclerView = null;
    target.collapsingToolbarLayout = null;
    target.tvTitle = null;
    target.tvButtonCreate = null;

    // Removing the listeners drops the anonymous click classes, which each hold the activity
    // through the captured target.
    buttonCreateView.setOnClickListener(null);
    buttonCreateView = null;
    buttonAddView.setOnClickListener(null);
    buttonAddView = null;
    buttonEditTitleView.setOnClickListener(null);
    buttonEditTitleView = null;
  }
}
