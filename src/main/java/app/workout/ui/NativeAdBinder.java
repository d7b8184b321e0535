package app.workout.ui;

import android.view.View;

import c.h.b.a.a.a_2;
import c.h.b.c.a.r.j_2;

import com.google.android.ads.nativetemplates.TemplateView;

public final class NativeAdBinder implements j_2.a_2 {
    public final View contentView;
    public final TemplateView templateView;

    public NativeAdBinder(View view, TemplateView templateView) {
        this.contentView = view;
        this.templateView = templateView;
    }

    @Override // c.h.b.c.a.r.j_2.a_2
    public void a(j_2 nativeAd) {
        a_2 styles = new a_2();
        this.contentView.setVisibility(0);
        this.templateView.setVisibility(0);
        this.templateView.setStyles(styles);
        this.templateView.setNativeAd(nativeAd);
    }
}
