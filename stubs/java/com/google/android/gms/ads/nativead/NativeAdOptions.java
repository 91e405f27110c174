// Stand-in for Google Mobile Ads' NativeAdOptions (the SDK is not served on Maven Central): the app sets no option.
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {
    private NativeAdOptions() {
    }

    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
