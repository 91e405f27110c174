// Stand-in for Google Mobile Ads' NativeAdView (the SDK is not served on Maven Central): only the members this app calls.
// It holds the views the app filled in; setNativeAd records the ad's impression (posted, as the real one comes after layout).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        if (ad != null) new Handler(Looper.getMainLooper()).post(ad::recordImpression);
    }

    public void destroy() {
        nativeAd = null;
    }
}
