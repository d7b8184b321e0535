/*
 * ButterKnife binding for RestActivity. The constructor fills the toolbar, title, message and
 * done-button fields from the layout and gives the done button a debouncing listener. unbind
 * clears those fields and the listener, and throws if it is called twice.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.detail.rest;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class RestActivity_ViewBinding implements Unbinder {
  public RestActivity target;

  /**
   * Held here so unbind can still remove the listener after target.buttonDone has been nulled.
   */
  public View buttonDoneView;

  public RestActivity_ViewBinding(final RestActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    // Found uncast first, so the same View serves both the field and buttonDoneView.
    view = Utils.findRequiredView(source, R.id.buttonDone, "field 'buttonDone' and method 'onViewClicked'");
    target.buttonDone = Utils.castView(view, R.id.buttonDone, "field 'buttonDone'", Button.class);
    buttonDoneView = view;
    // Debouncing ignores a tap that comes too soon after the previous one, so a quick double tap
    // does not send the day to the presenter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tvMessage = null;
    target.buttonDone = null;

    buttonDoneView.setOnClickListener(null);
    buttonDoneView = null;
  }
}
