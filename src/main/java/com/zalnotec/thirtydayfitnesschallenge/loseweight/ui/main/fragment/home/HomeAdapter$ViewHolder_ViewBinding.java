/*
 * Fills the seven view fields of a HomeAdapter.ViewHolder, the day tile of the home list, by
 * looking each id up in the row view. unbind clears them all. Each lookup is required and checks
 * the view's type, so a layout that lacks an id or has a different widget fails when the holder is
 * built, not later in bindViewHolder. A second unbind throws IllegalStateException.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public class HomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.ViewHolder target;

  public HomeAdapter$ViewHolder_ViewBinding(HomeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.imDone = Utils.findRequiredViewAsType(source, R.id.imDone, "field 'imDone'", ImageView.class);
    // Here the progressSeekBar id must be a CircularSeekBar. The progress row binds the same id as
    // a plain SeekBar, which works because the two rows inflate different layouts.
    target.progressSeekBar = Utils.findRequiredViewAsType(source, R.id.progressSeekBar, "field 'progressSeekBar'", CircularSeekBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.frProgress = Utils.findRequiredViewAsType(source, R.id.frProgress, "field 'frProgress'", FrameLayout.class);
    target.imRest = Utils.findRequiredViewAsType(source, R.id.imRest, "field 'imRest'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    HomeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imDone = null;
    target.progressSeekBar = null;
    target.tvProgress = null;
    target.frProgress = null;
    target.imRest = null;
    target.cardView = null;
  }
}
