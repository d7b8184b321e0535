/*
 * Routes any click on the button it is attached to to the held activity's finishDenied, ignoring
 * which dialog or button fired; it ends the same way CancelListener does.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.base.permission;

import android.content.DialogInterface;

/**
 * Declining the settings dialog ends the request as denied.
 */
public class NegativeClickListener implements DialogInterface.OnClickListener {
    public final PermissionRequestActivity activity;

    public NegativeClickListener(PermissionRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finishDenied();
    }
}
