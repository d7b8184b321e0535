// Stand-in for com.google.android.gms.ads.formats.UnifiedNativeAd (play-services-ads is not used):
// the loaded-ad type and its listener; no instance is ever made.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
