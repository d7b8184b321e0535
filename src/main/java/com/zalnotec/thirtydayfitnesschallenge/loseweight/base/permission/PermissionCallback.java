/*
 * Receives a permission request's outcome through one method per result.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.base.permission;

/**
 * Answer of PermissionRequestActivity.
 */
public interface PermissionCallback {
    void onGranted();

    void onDenied();
}
