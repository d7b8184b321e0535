/*
 * Binds DetailExerciseDialog's views from the inflated layout and makes its close button dismiss
 * the dialog; unbind undoes both.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.view.FitVideoView;

public class DetailExerciseDialog_ViewBinding implements Unbinder {
  public DetailExerciseDialog target;

  public View viewButtonClose;

  public DetailExerciseDialog_ViewBinding(DetailExerciseDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing or the view has
    // another type.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", FitVideoView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.placeHolder = Utils.findRequiredView(source, R.id.placeHolder, "field 'placeHolder'");
    view = Utils.findRequiredView(source, R.id.buttonClose, "method 'onViewClicked'");
    viewButtonClose = view;
    // The debouncing listener filters rapid repeated clicks, so a quick double tap calls dismiss
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.dismiss();
      }
    });
  }

  @Override
  public void unbind() {
    DetailExerciseDialog target = this.target;
    // A second unbind throws because target is cleared on the first call; the listener is then
    // removed so the button no longer holds the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.tvDesc = null;
    target.tvTitle = null;
    target.placeHolder = null;

    viewButtonClose.setOnClickListener(null);
    viewButtonClose = null;
  }
}
