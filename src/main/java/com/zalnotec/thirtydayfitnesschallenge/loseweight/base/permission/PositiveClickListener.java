package com.zalnotec.thirtydayfitnesschallenge.loseweight.base.permission;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the app's settings page; PermissionRequestActivity checks the permissions again when it
 * comes back (request code 6739).
 */
public class PositiveClickListener implements DialogInterface.OnClickListener {
    public final PermissionRequestActivity activity;

    public PositiveClickListener(PermissionRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, 6739);
    }
}
