/*
 * Fills the report row's icon card, title and value fields from the source view by id.
 * Construction fails if any of them is missing or has the wrong type. unbind nulls those fields
 * and the held target.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class FieldReport_ViewBinding implements Unbinder {
  public FieldReport target;

  public FieldReport_ViewBinding(FieldReport target, View source) {
    this.target = target;

    target.cardIcon = Utils.findRequiredViewAsType(source, R.id.cardIcon, "field 'cardIcon'", CardView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
  }

  @Override
  public void unbind() {
    FieldReport target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.cardIcon = null;
    target.tvTitle = null;
    target.tvValue = null;
  }
}
