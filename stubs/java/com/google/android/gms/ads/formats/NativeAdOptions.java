// Stand-in for the Google Mobile Ads SDK native ad options (com.google.android.gms.ads.formats.NativeAdOptions).
package com.google.android.gms.ads.formats;

public final class NativeAdOptions {

    private NativeAdOptions() {
    }

    public static final class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
