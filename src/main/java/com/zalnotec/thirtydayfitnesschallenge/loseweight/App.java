/*
 * Sets up process-wide state when the application starts. It publishes the instance and a shared
 * repository through static fields, schedules the reminder alarms, and records the first-launch
 * date. It then starts Mobile Ads and wires the single interstitial held by InterstitialAdManager.
 * Other code can read App.instance and App.repository only after onCreate has run.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight;

import common.app.util.Utils;

import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import app.ui.AppPreferences;
import app.ui.InterstitialAdManager;
import app.fitness.data.FitnessRepository;

public class App extends MultiDexApplication {

    /**
     * Assigned once in onCreate, before any other step, so code reached from the later calls can
     * already use it.
     */
    public static App instance;
    public static FitnessRepository repository;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        repository = new FitnessRepository(this);
        Utils.scheduleReminders(this);
        AppPreferences appPreferences = AppPreferences.getInstance(this);
        // The start date is written only while it is empty, so the first launch's date stays and
        // later launches never overwrite it.
        if (TextUtils.isEmpty(appPreferences.preferences.getString("startTime", "")))
            appPreferences.preferences.edit().putString("startTime", Utils.today()).apply();
        MobileAds.initialize(this, getString(R.string.app_ad_unit_id));
        // The one interstitial: its close hands on to the listener waiting in showAd, then the next
        // one is loaded.
        InterstitialAdManager ads = InterstitialAdManager.getInstance();
        ads.interstitialAd = new InterstitialAd(this);
        ads.interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        ads.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                ads.listener.onAdClosed();
                ads.loadAd();
            }
        });
        ads.loadAd();
    }
}
