// Stand-in for com.google.android.gms.ads.AdRequest (play-services-ads is not used): an empty
// request; no ad is ever served for it.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
