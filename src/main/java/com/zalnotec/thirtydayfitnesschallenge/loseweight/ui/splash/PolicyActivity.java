package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.splash;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.billing.BillingManager;
import app.ui.SplashNavigator;
import app.ui.SplashScreen;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.MainActivity;

/**
 * Launcher: shows the splash while billing starts, then moves on to MainActivity with the extras
 * it was started with.
 */
public class PolicyActivity extends AppCompatActivity {

    public SplashScreen splashScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splashScreen = new SplashScreen(this);
        splashScreen.nextActivity = MainActivity.class;
        splashScreen.extras = getIntent().getExtras();
        setContentView(splashScreen.rootView);
        // Billing readiness or failure schedules the move to the next activity.
        splashScreen.callback = new BillingManager(this, new SplashNavigator(splashScreen));
    }
}
