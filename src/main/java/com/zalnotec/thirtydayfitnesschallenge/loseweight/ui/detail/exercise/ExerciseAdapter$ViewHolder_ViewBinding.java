/*
 * Fills an ExerciseAdapter.ViewHolder's four row views from its item layout and clears them on
 * unbind. It attaches no click listeners.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.detail.exercise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class ExerciseAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ExerciseAdapter.ViewHolder target;

  public ExerciseAdapter$ViewHolder_ViewBinding(ExerciseAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imagePreview = Utils.findRequiredViewAsType(source, R.id.imagePreview, "field 'imagePreview'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    // imDone is bound as a plain View, so any view type in the layout fits; findRequiredView still
    // throws if the id is absent.
    target.imDone = Utils.findRequiredView(source, R.id.imDone, "field 'imDone'");
  }

  @Override
  public void unbind() {
    ExerciseAdapter.ViewHolder target = this.target;
    // Throws on a second unbind, since target is null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagePreview = null;
    target.tvName = null;
    target.tvDesc = null;
    target.imDone = null;
  }
}
