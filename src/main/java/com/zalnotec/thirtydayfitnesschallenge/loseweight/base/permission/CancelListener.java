/*
 * Wraps one PermissionRequestActivity so that a dialog's cancel event reaches its finishDenied
 * method; the activity is fixed at construction.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.base.permission;

import android.content.DialogInterface;

/**
 * Cancelling the settings dialog ends the request as denied.
 */
public class CancelListener implements DialogInterface.OnCancelListener {
    public final PermissionRequestActivity activity;

    public CancelListener(PermissionRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finishDenied();
    }
}
