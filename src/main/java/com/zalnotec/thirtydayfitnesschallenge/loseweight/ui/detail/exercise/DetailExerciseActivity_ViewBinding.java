/*
 * ButterKnife binding for DetailExerciseActivity. The constructor looks up each annotated view in
 * the source layout and assigns it to the activity's field. One debouncing listener is shared by
 * the four clickable views. Those views are also kept in this object's own fields, so unbind can
 * detach their listeners after it has nulled the activity's fields. unbind may run once; a second
 * call throws.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.detail.exercise;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

/**
 * Binds DetailExerciseActivity's views and routes the start, edit, delete and header taps to
 * onViewClicked.
 */
public class DetailExerciseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public DetailExerciseActivity target;

  /**
   * These four hold the clickable views independently of the activity's fields, because unbind
   * nulls those fields first and still needs the views to remove their listeners.
   */
  public View buttonStartView;

  public View buttonEditView;

  public View buttonDeleteView;

  public View imageBackgroundView;

  public DetailExerciseActivity_ViewBinding(final DetailExerciseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvExTime = Utils.findRequiredViewAsType(source, R.id.tvExTime, "field 'tvExTime'", TextView.class);
    target.tvExCount = Utils.findRequiredViewAsType(source, R.id.tvExCount, "field 'tvExCount'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tvWarning, "field 'tvWarning'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Created once and shared by all four views; a debouncing listener ignores a click that
    // follows another too closely, so a quick double tap on start is not handled twice.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    // Clickable views are found uncast first and cast separately, so the same View can be stored
    // both on the activity and in this binding.
    view = Utils.findRequiredView(source, R.id.imageBackground, "field 'imageBackground' and method 'onViewClicked'");
    target.imageBackground = Utils.castView(view, R.id.imageBackground, "field 'imageBackground'", ImageView.class);
    imageBackgroundView = view;
    view.setOnClickListener(listener);
    // buttonEdit is declared as a plain View on the activity, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.buttonEdit, "field 'buttonEdit' and method 'onViewClicked'");
    target.buttonEdit = view;
    buttonEditView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.buttonDelete, "field 'buttonDelete' and method 'onViewClicked'");
    target.buttonDelete = view;
    buttonDeleteView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.buttonStart, "field 'buttonStart' and method 'onViewClicked'");
    target.buttonStart = Utils.castView(view, R.id.buttonStart, "field 'buttonStart'", Button.class);
    buttonStartView = view;
    view.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    // Read into a local before the field is cleared, so the nulling below can still reach the
    // activity.
    DetailExerciseActivity target = this.target;
    // A second unbind fails fast instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imageBackground = null;
    target.tvTitle = null;
    target.tvExTime = null;
    target.tvExCount = null;
    target.tvDesc = null;
    target.tvWarning = null;
    target.recyclerView = null;
    target.buttonEdit = null;
    target.buttonDelete = null;
    target.buttonStart = null;

    // Removing the listener drops each view's reference to it and, through its closure, to the
    // activity.
    imageBackgroundView.setOnClickListener(null);
    imageBackgroundView = null;
    buttonEditView.setOnClickListener(null);
    buttonEditView = null;
    buttonDeleteView.setOnClickListener(null);
    buttonDeleteView = null;
    buttonStartView.setOnClickListener(null);
    buttonStartView = null;
  }
}
