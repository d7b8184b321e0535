/*
 * Looks up the carousel view of a HomeAdapter.SlideViewHolder by id and checks its type when the
 * holder is built. unbind clears it, and a second unbind throws IllegalStateException.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.synnapps.carouselview.CarouselView;

public class HomeAdapter$SlideViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.SlideViewHolder target;

  public HomeAdapter$SlideViewHolder_ViewBinding(HomeAdapter.SlideViewHolder target, View source) {
    this.target = target;

    // The lookup is required and typed, so the slide layout must contain a CarouselView with this
    // id.
    target.carouselView = Utils.findRequiredViewAsType(source, R.id.carouselView, "field 'carouselView'", CarouselView.class);
  }

  @Override
  public void unbind() {
    HomeAdapter.SlideViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carouselView = null;
  }
}
