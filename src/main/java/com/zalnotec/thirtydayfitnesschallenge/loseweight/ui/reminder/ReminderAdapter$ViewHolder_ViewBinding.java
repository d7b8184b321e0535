/*
 * Looks up the five views of one reminder row and stores them in the given holder's fields;
 * findRequiredViewAsType throws if a view is missing or has another type.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.reminder;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class ReminderAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ReminderAdapter$ViewHolder_ViewBinding(ReminderAdapter.ViewHolder target, View source) {
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.swEnable = Utils.findRequiredViewAsType(source, R.id.swEnable, "field 'swEnable'", Switch.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRepeats = Utils.findRequiredViewAsType(source, R.id.tvRepeats, "field 'tvRepeats'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", ImageView.class);
  }

  /**
   * Nothing is kept from the constructor, so there is nothing to clear here.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
