/*
 * Listener that, once a native ad loads, makes both held views visible and hands the ad to the
 * template view.
 */
package app.workout.ui;

import android.view.View;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class NativeAdBinder implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final View contentView;
    public final TemplateView templateView;

    public NativeAdBinder(View view, TemplateView templateView) {
        this.contentView = view;
        this.templateView = templateView;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // The style comes from a builder with no options set.
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
        // Both views are shown only from this callback, so nothing becomes visible unless an ad
        // loads.
        this.contentView.setVisibility(View.VISIBLE);
        this.templateView.setVisibility(View.VISIBLE);
        this.templateView.setStyles(styles);
        this.templateView.setNativeAd(nativeAd);
    }
}
