// Stand-in for Google Mobile Ads' AdLoader (the SDK is not served on Maven Central): only the members this app calls.
// Nothing is fetched: a non-empty unit id gets a local test NativeAd, an empty one a "No fill" error.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final String adUnitId;
    private final AdListener adListener;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;

    private AdLoader(String adUnitId, AdListener adListener, NativeAd.OnNativeAdLoadedListener nativeListener) {
        this.adUnitId = adUnitId;
        this.adListener = adListener;
        this.nativeListener = nativeListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                if (adListener != null) adListener.onAdFailedToLoad(new LoadAdError(3, "No fill"));
                return;
            }
            if (nativeListener != null) nativeListener.onNativeAdLoaded(new NativeAd(adListener));
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    public static class Builder {
        private final String adUnitId;
        private AdListener adListener;
        private NativeAd.OnNativeAdLoadedListener nativeListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        /**
         * The options are ignored here, unlike the SDK, which applies them to the native ad.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, adListener, nativeListener);
        }
    }
}
