// Stand-in for com.google.android.ads.nativetemplates.NativeTemplateStyle (the native templates
// are not served): the default style.
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {

    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
