// Stand-in for com.google.firebase.FirebaseApp (Firebase is not served): the default app, created by
// initializeApp(Context) and returned by getInstance(); it keeps the application context, from which
// FirebaseDatabase reads the string resource firebase_database_url. The library's init provider creates
// the default app for the running application at process start; getInstance() does that here.
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp defaultApp;

    private Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp(context.getApplicationContext());
        } else {
            // A later Application of the same process (each Robolectric test has its own) takes over.
            defaultApp.applicationContext = context.getApplicationContext();
        }
        return defaultApp;
    }

    public static synchronized FirebaseApp getInstance() {
        Context application = ActivityThread.currentApplication();
        if (defaultApp == null || application != null && defaultApp.applicationContext != application) {
            if (application == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                        + "Make sure to call FirebaseApp.initializeApp(Context) first.");
            }
            initializeApp(application);
        }
        return defaultApp;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
