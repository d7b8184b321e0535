/*
 * Binds TrophiesDialog's image, title and description views from source and attaches a debounced
 * click handler to the close button. The dialog has no click method of its own, so this handler
 * steps through the trophy list directly. unbind clears the views and the listener once.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class TrophiesDialog_ViewBinding implements Unbinder {
  public TrophiesDialog target;

  public View buttonCloseView;

  public TrophiesDialog_ViewBinding(final TrophiesDialog target, View source) {
    this.target = target;

    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonClose, "method 'onViewClicked'");
    buttonCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Show the next trophy, or close after the last one
        TrophiesDialog dialog = target;
        // The index is incremented before the check. With three trophies, the first two clicks
        // move it to 1 and 2, showing each. The third click makes it 3, which is not below 3, so
        // the dialog dismisses.
        if (++dialog.currentIndex < dialog.trophies.size()) {
          dialog.showCurrent();
        } else {
          dialog.dismiss();
        }
      }
    });
  }

  @Override
  public void unbind() {
    TrophiesDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.tvTitle = null;
    target.tvDesc = null;

    buttonCloseView.setOnClickListener(null);
    buttonCloseView = null;
  }
}
