/*
 * Holds one InterstitialAd in a shared instance created on first use. showAd either shows an ad
 * that has finished loading, keeping the caller's listener in the field, or starts a load and
 * calls the listener at once so the caller carries on without an ad. Nothing here creates
 * interstitialAd; while it is null, showAd always takes the no-ad branch and loadAd does nothing.
 */
package app.ui;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdManager {
    public static InterstitialAdManager instance;
    public OnAdClosedListener listener;
    public InterstitialAd interstitialAd;
    public boolean pendingShow = false;

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    public void showAd(OnAdClosedListener listener) {
        boolean loaded = interstitialAd != null && interstitialAd.isLoaded();
        if (loaded) {
            pendingShow = false;
            this.listener = listener;
            interstitialAd.show();
        } else {
            loadAd();
            listener.onAdClosed();
        }
    }

    /**
     * Sends a new request only when nothing is loading or loaded.
     */
    public final void loadAd() {
        if (interstitialAd != null) {
            boolean loading = interstitialAd.isLoading();
            boolean loaded = loading || interstitialAd.isLoaded();
            if (!loaded) {
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);
            }
        }
    }

    public interface OnAdClosedListener {
        void onAdClosed();
    }

}
