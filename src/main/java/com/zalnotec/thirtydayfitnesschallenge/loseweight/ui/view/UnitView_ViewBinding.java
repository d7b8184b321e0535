/*
 * Binds a unit toggle's two name labels and two cards from the source view. Clicks on either card
 * go to onViewClicked through ButterKnife's DebouncingOnClickListener, which ignores clicks
 * arriving in quick succession. unbind nulls the fields, removes both card listeners and drops the
 * card references; a second unbind throws IllegalStateException.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class UnitView_ViewBinding implements Unbinder {
  public UnitView target;

  /**
   * The cards are kept here as well so unbind can still remove their listeners after nulling the
   * target's fields.
   */
  public View cardFirstView;

  public View cardSecondView;

  public UnitView_ViewBinding(final UnitView target, View source) {
    this.target = target;

    target.tvNameFirst = Utils.findRequiredViewAsType(source, R.id.tvNameFirst, "field 'tvNameFirst'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cardFirst, "field 'cardFirst' and method 'onViewClicked'");
    // castView checks the view already found against CardView, so one lookup serves both the field
    // and the click listener.
    target.cardFirst = Utils.castView(view, R.id.cardFirst, "field 'cardFirst'", CardView.class);
    cardFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNameSecond = Utils.findRequiredViewAsType(source, R.id.tvNameSecond, "field 'tvNameSecond'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cardSecond, "field 'cardSecond' and method 'onViewClicked'");
    target.cardSecond = Utils.castView(view, R.id.cardSecond, "field 'cardSecond'", CardView.class);
    cardSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UnitView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameFirst = null;
    target.cardFirst = null;
    target.tvNameSecond = null;
    target.cardSecond = null;

    cardFirstView.setOnClickListener(null);
    cardFirstView = null;
    cardSecondView.setOnClickListener(null);
    cardSecondView = null;
  }
}
