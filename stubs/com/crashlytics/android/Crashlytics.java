// Stand-in for com.crashlytics.android.Crashlytics (Crashlytics is not served): records nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    public static void log(String message) {
    }
}
