/*
 * Shared static arrays, each holding one manifest permission: read access to external storage for
 * the gallery, write access for storage.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.base.permission;

import android.Manifest;

/**
 * Permission sets the screens ask for.
 */
public class Permissions {
    public static String[] galleryPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
    public static String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
