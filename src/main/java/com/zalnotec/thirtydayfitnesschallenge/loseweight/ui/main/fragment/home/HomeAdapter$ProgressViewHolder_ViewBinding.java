/*
 * Looks up the progress row's seek bar and two text views by id and stores them in a
 * HomeAdapter.ProgressViewHolder, using ButterKnife's required lookups. It also sets a touch
 * listener on the disableClick view that consumes every touch it gets. unbind reverses all of this
 * and may run only once, because the first call clears target.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.home;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class HomeAdapter$ProgressViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.ProgressViewHolder target;

  /**
   * Kept so that unbind can detach the touch listener the constructor set.
   */
  public View viewDisableClick;

  @SuppressLint("ClickableViewAccessibility")
  public HomeAdapter$ProgressViewHolder_ViewBinding(HomeAdapter.ProgressViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.progressSeekBar, "field 'seekBar'", SeekBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.tvCountMonth = Utils.findRequiredViewAsType(source, R.id.tvCountMonth, "field 'tvCountMonth'", TextView.class);
    // This is a required lookup, so a layout without disableClick fails here instead of leaving a
    // null view behind.
    view = Utils.findRequiredView(source, R.id.disableClick, "method 'disableClick'");
    viewDisableClick = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        // Swallows every touch so the progress bar can't be moved by hand
        return true;
      }
    });
  }

  @Override
  public void unbind() {
    HomeAdapter.ProgressViewHolder target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekBar = null;
    target.tvProgress = null;
    target.tvCountMonth = null;

    viewDisableClick.setOnTouchListener(null);
    viewDisableClick = null;
  }
}
