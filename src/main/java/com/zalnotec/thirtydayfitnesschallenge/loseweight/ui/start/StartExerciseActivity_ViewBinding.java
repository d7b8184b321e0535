/*
 * Butter Knife binding for StartExerciseActivity. The constructor looks up every bound view in
 * source, assigns it to the activity's field, and wires the five buttons to onViewClicked through
 * debouncing listeners. unbind reverses this by nulling the fields and detaching the listeners,
 * and it may run only once.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.start;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.view.FitVideoView;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public class StartExerciseActivity_ViewBinding implements Unbinder {
  public StartExerciseActivity target;

  public View[] clickViews;

  public StartExerciseActivity_ViewBinding(final StartExerciseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", FitVideoView.class);
    target.placeHolder = Utils.findRequiredView(source, R.id.placeHolder, "field 'placeHolder'");
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tvTotalTime, "field 'tvTotalTime'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvStep = Utils.findRequiredViewAsType(source, R.id.tvStep, "field 'tvStep'", TextView.class);
    target.progressSeekBar = Utils.findRequiredViewAsType(source, R.id.progressSeekBar, "field 'progressSeekBar'", CircularSeekBar.class);
    target.stepSeekBar = Utils.findRequiredViewAsType(source, R.id.stepSeekBar, "field 'stepSeekBar'", SeekBar.class);
    target.buttonPause = Utils.findRequiredViewAsType(source, R.id.buttonPause, "field 'buttonPause' and method 'onViewClicked'", ImageView.class);
    target.buttonSound = Utils.findRequiredViewAsType(source, R.id.buttonSound, "field 'buttonSound' and method 'onViewClicked'", ImageView.class);
    // The same five ids as the @OnClick list; clickViews keeps their views in this order so unbind
    // can detach each one.
    int[] ids = {R.id.buttonPause, R.id.buttonPrev, R.id.buttonNext, R.id.buttonSound, R.id.buttonInfo};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      View view = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      // A DebouncingOnClickListener ignores further clicks on any bound view until the main thread
      // has run once more, so a quick double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      clickViews[i] = view;
    }
  }

  @Override
  public void unbind() {
    StartExerciseActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.videoView = null;
    target.placeHolder = null;
    target.tvTotalTime = null;
    target.tvProgress = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvStep = null;
    target.progressSeekBar = null;
    target.stepSeekBar = null;
    target.buttonPause = null;
    target.buttonSound = null;

    // Removing the listeners stops the views from holding the activity through target after
    // unbinding.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
