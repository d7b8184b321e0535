/*
 * Looks up the BMI view's arrow and container by id in the source view; the container needs no
 * type check because its field is a plain View. unbind nulls both fields and the held target, and
 * a second call throws IllegalStateException.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class BmiView_ViewBinding implements Unbinder {
  public BmiView target;

  public BmiView_ViewBinding(BmiView target, View source) {
    this.target = target;

    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", AppCompatImageView.class);
    target.containerView = Utils.findRequiredView(source, R.id.containerView, "field 'containerView'");
  }

  @Override
  public void unbind() {
    BmiView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arrow = null;
    target.containerView = null;
  }
}
