/*
 * Holds the splash view. The constructor inflates activity_splash and finds its wrapper layout,
 * and scheduleNavigation posts a NavigationTask that runs after delayMillis, which is 2000 ms
 * unless changed.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.billing.BillingManager;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class SplashScreen {
    public Bundle extras = null;
    public Activity activity;
    public LayoutInflater inflater;
    public View rootView;
    public RelativeLayout wrapper;
    public int pageIndex = 0;
    public int pageCount = 0;
    public Class<?> nextActivity = null;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView logoView;
    public int delayMillis = 2000;

    /**
     * May stay null; SplashNavigator checks it before restoring purchases.
     */
    public BillingManager callback = null;

    public SplashScreen(Activity activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        rootView = inflater.inflate(R.layout.activity_splash, null);
        wrapper = rootView.findViewById(R.id.splash_wrapper_rl);
    }

    public void scheduleNavigation() {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new NavigationTask(this),
                delayMillis);
    }
}
