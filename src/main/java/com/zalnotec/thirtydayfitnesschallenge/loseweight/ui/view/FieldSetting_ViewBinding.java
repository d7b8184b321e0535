/*
 * Fills the six child views of a settings row from the source view by id, and clears them again on
 * unbind. Typed lookups fail on construction if a view is missing or of another type. unbind nulls
 * the held target before the fields, so a second call throws IllegalStateException.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class FieldSetting_ViewBinding implements Unbinder {
  public FieldSetting target;

  public FieldSetting_ViewBinding(FieldSetting target, View source) {
    this.target = target;

    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.imageIcon, "field 'imageIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
    target.swEnable = Utils.findRequiredViewAsType(source, R.id.swEnable, "field 'swEnable'", Switch.class);
    // The divider needs no cast since its field is declared as a plain View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tvTitleCenter, "field 'tvTitleCenter'", TextView.class);
  }

  @Override
  public void unbind() {
    FieldSetting target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIcon = null;
    target.tvTitle = null;
    target.tvValue = null;
    target.swEnable = null;
    target.line = null;
    target.tvTitleCenter = null;
  }
}
