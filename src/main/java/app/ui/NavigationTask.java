package app.ui;

import android.app.Activity;
import android.content.Intent;

/**
 * Leaves the splash: starts its next activity with the saved extras, then finishes the splash.
 */
public class NavigationTask implements Runnable {

    public final SplashScreen splashScreen;

    public NavigationTask(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void run() {
        Activity activity = splashScreen.activity;
        Intent intent = new Intent(activity, splashScreen.nextActivity);
        if (splashScreen.extras != null) {
            intent.putExtras(splashScreen.extras);
        }
        activity.startActivity(intent);
        activity.finish();
    }
}
