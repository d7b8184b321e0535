package app.ui;

import android.os.RemoteException;

import c.h.b.c.f.a.ck2;

public class InterstitialAdManager {
    public static InterstitialAdManager instance;
    public OnAdClosedListener listener;
    public c.h.b.c.a.j_2 interstitialAd;
    public boolean pendingShow = false;

    /**
     * Created lazily on the first call; later calls return the same instance.
     */
    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    /**
     * When loaded is false, the listener fires at once and a load starts for later, so the caller
     * is not held waiting for an ad.
     */
    public void showAd(OnAdClosedListener listener) {
        boolean loaded = interstitialAd != null && interstitialAd.a();
        if (loaded) {
            pendingShow = false;
            this.listener = listener;
            interstitialAd.f();
        } else {
            loadAd();
            listener.onAdClosed();
        }
    }

    /**
     * Sends a new request only when nothing is loading or loaded; a RemoteException leaves loading
     * false.
     */
    public final void loadAd() {
        if (interstitialAd != null) {
            ck2 delegate = interstitialAd.a_5;
            boolean loading = false;
            try {
                if (delegate.e != null) {
                    loading = delegate.e.x();
                }
            } catch (RemoteException e) {
                c.h.b.c.c.q.e_2.X2("#008 Must be called on the main UI thread.", e);
            }
            boolean loaded = loading || interstitialAd.a();
            if (!loaded) {
                c.h.b.c.a.d_2 adRequest = new c.h.b.c.a.d_2.a_2().b();
                interstitialAd.b(adRequest);
            }
        }
    }

    public interface OnAdClosedListener {
        void onAdClosed();
    }

}
