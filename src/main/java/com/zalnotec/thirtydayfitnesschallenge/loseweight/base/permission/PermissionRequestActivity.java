/*
 * Checks and requests a set of runtime permissions and reports the outcome through a callback. A
 * caller fills the static requiredPermissions and pendingCallback and then starts the activity.
 * onCreate finishes at once as granted if nothing is missing. If any missing permission needs a
 * rationale, it shows a dialog. Otherwise it asks the system for the missing ones. The result
 * comes back through onRequestPermissionsResult or onActivityResult, each of which calls
 * finishGranted or finishDenied, and onDestroy clears both statics afterwards.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.base.permission;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@TargetApi(23)
public class PermissionRequestActivity extends AppCompatActivity {
    /**
     * The input list, set by the caller before launch. Null or empty counts as "nothing needed"
     * and is treated as granted.
     */
    public static List<String> requiredPermissions;
    /**
     * Receives onGranted or onDenied from finishGranted or finishDenied. It may be null, in which
     * case the activity only finishes.
     */
    public static PermissionCallback pendingCallback;
    /**
     * A copy of requiredPermissions taken in onCreate. onActivityResult re-checks this copy, not
     * the static list.
     */
    public List<String> requestedPermissions;
    /**
     * The permissions not held at onCreate. Only these are passed to the system request.
     */
    public List<String> deniedPermissions;

    public PermissionRequestActivity() {
        this.requestedPermissions = new ArrayList<>();
        this.deniedPermissions = new ArrayList<>();
    }

    /**
     * Only request code 6739 leads to a re-check. Any other code reaching this method finishes as
     * denied.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 6739) {
            if (PermissionRequestActivity.requiredPermissions == null || PermissionRequestActivity.requiredPermissions.isEmpty()) {
                finishGranted();
                return;
            }

            // Granted only if every requested permission is now held.
            Iterator<String> iterator = this.requestedPermissions.iterator();

            while (iterator.hasNext()) {
                String permission = iterator.next();
                if (this.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    this.finishDenied();
                    return;
                }
            }

            this.finishGranted();
            return;
        }

        this.finishDenied();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Below API 26 the orientation is set to unspecified.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

        if (PermissionRequestActivity.requiredPermissions == null || PermissionRequestActivity.requiredPermissions.isEmpty()) {
            this.finishGranted();
        } else {
            this.requestedPermissions.addAll(PermissionRequestActivity.requiredPermissions);
            // Becomes false if any missing permission should show a rationale. In that case the
            // dialog replaces the system request. Example: if CAMERA is held and STORAGE is
            // missing with a rationale flag, deniedPermissions is [STORAGE], requestAble is false,
            // and the dialog is shown.
            boolean requestAble = true;
            Iterator<String> iterator = this.requestedPermissions.iterator();

            while (iterator.hasNext()) {
                String permission = iterator.next();
                if (this.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    this.deniedPermissions.add(permission);
                    if (this.shouldShowRequestPermissionRationale(permission)) {
                        requestAble = false;
                    }
                }
            }

            if (this.deniedPermissions.isEmpty()) {
                this.finishGranted();
            } else if (requestAble) {
                // The array is sized to the denied list, so toArray fills it in place.
                String[] permissions = new String[this.deniedPermissions.size()];
                permissions = this.deniedPermissions.toArray(permissions);
                this.requestPermissions(permissions, 6937);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Request Permission").setMessage("Required permission(s) have been set\nnot to ask again! Please provide them from settings.").setPositiveButton("OK", new PositiveClickListener(this)).setNegativeButton("Cancel", new NegativeClickListener(this)).setOnCancelListener(new CancelListener(this)).create().show();
            }
        }

    }

    /**
     * The callback runs before finish(), while the static is still set. onDestroy, which comes
     * after finish, is what clears it.
     */
    public final void finishGranted() {
        if (PermissionRequestActivity.pendingCallback != null) {
            PermissionRequestActivity.pendingCallback.onGranted();
        }

        this.finish();
    }

    public final void finishDenied() {
        if (PermissionRequestActivity.pendingCallback != null) {
            PermissionRequestActivity.pendingCallback.onDenied();
        }

        this.finish();
    }

    /**
     * Clearing the statics here means a later launch never sees an old list or callback; the
     * caller must set both again for each request.
     */
    public void onDestroy() {
        PermissionRequestActivity.pendingCallback = null;
        PermissionRequestActivity.requiredPermissions = null;
        super.onDestroy();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as returned for an interrupted request, counts as denied. A
        // single result other than granted denies the whole request.
        if (grantResults.length != 0) {
            boolean denied = false;

            // Once denied turns true it stays true. For example, results {GRANTED, DENIED,
            // GRANTED} end with denied set to true and finish as denied.
            for (int result : grantResults) {
                if (denied || result != PackageManager.PERMISSION_GRANTED) {
                    denied = true;
                }
            }

            if (!denied) {
                this.finishGranted();
                return;
            }
        }

        this.finishDenied();
    }
}
