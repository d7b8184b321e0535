/*
 * Binds PremiumDialog's watch-video card and attaches debounced click listeners to it and to the
 * upgrade button, both ending in onViewClicked; unbind clears them.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class PremiumDialog_ViewBinding implements Unbinder {
  public PremiumDialog target;

  public View viewButtonWatchVideo;

  public View viewButtonUpgradePremium;

  public PremiumDialog_ViewBinding(PremiumDialog target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first so it can serve as the click target, then cast to CardView for
    // the field; castView throws if the type differs.
    view = Utils.findRequiredView(source, R.id.buttonWatchVideo, "field 'buttonWatchVideo' and method 'onViewClicked'");
    target.buttonWatchVideo = Utils.castView(view, R.id.buttonWatchVideo, "field 'buttonWatchVideo'", CardView.class);
    viewButtonWatchVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The upgrade button is a click target only, so no dialog field is set for it.
    view = Utils.findRequiredView(source, R.id.buttonUpgradePremium, "method 'onViewClicked'");
    viewButtonUpgradePremium = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PremiumDialog target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonWatchVideo = null;

    viewButtonWatchVideo.setOnClickListener(null);
    viewButtonWatchVideo = null;
    viewButtonUpgradePremium.setOnClickListener(null);
    viewButtonUpgradePremium = null;
  }
}
