/*
 * Binds the three checkboxes of ChangeSoundSettingDialog by id and type, and unbind clears them
 * again. No click listeners are set here, because the dialog wires its checkboxes itself in
 * bindViews.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog;

import android.view.View;
import android.widget.CheckBox;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class ChangeSoundSettingDialog_ViewBinding implements Unbinder {
  public ChangeSoundSettingDialog target;

  public ChangeSoundSettingDialog_ViewBinding(ChangeSoundSettingDialog target, View source) {
    this.target = target;

    target.chkBackground = Utils.findRequiredViewAsType(source, R.id.chkBackground, "field 'chkBackground'", CheckBox.class);
    target.chkSound = Utils.findRequiredViewAsType(source, R.id.chkSound, "field 'chkSound'", CheckBox.class);
    target.chkVoice = Utils.findRequiredViewAsType(source, R.id.chkVoice, "field 'chkVoice'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ChangeSoundSettingDialog target = this.target;
    // Clearing target before the fields makes a repeated unbind throw IllegalStateException
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chkBackground = null;
    target.chkSound = null;
    target.chkVoice = null;
  }
}
