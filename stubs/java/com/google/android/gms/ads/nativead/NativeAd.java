// Stand-in for Google Mobile Ads' NativeAd (the SDK is not served on Maven Central): only the members this app calls.
// A local test ad; it keeps the AdListener of the AdLoader that made it so that NativeAdView can report its impression.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public class NativeAd {
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private boolean impressionRecorded;

    /** Made by the stand-in AdLoader. */
    public NativeAd(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Fixed text here; the SDK returns the loaded ad's own headline.
     */
    public String getHeadline() {
        return "Test ad";
    }

    public String getBody() {
        return "This is a test native ad.";
    }

    public String getCallToAction() {
        return "Open";
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    public void destroy() {
        adListener = null;
        onPaidEventListener = null;
    }

    /** Called by NativeAdView when the ad is first put on screen: at most one impression per ad. */
    void recordImpression() {
        if (impressionRecorded) return;
        impressionRecorded = true;
        if (adListener != null) adListener.onAdImpression();
        if (onPaidEventListener != null) onPaidEventListener.onPaidEvent(new AdValue(1500L, "USD"));
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
