// Stand-in for Google Mobile Ads' banner AdView (the SDK is not served on Maven Central): only the members this app calls.
// Nothing is fetched: a load with a unit id fills the slot with a plain coloured "Test banner" bar.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) return;
            if (TextUtils.isEmpty(adUnitId)) {
                if (adListener != null) adListener.onAdFailedToLoad(new LoadAdError(3, "No fill"));
                return;
            }
            float density = getResources().getDisplayMetrics().density;
            TextView bar = new TextView(getContext());
            bar.setText("Ad  Test banner");
            bar.setTextColor(Color.WHITE);
            bar.setGravity(Gravity.CENTER);
            bar.setBackgroundColor(0xFF607D8B);
            int w = adSize != null ? Math.round(adSize.getWidth() * density) : LayoutParams.MATCH_PARENT;
            int h = Math.round((adSize != null ? adSize.getHeight() : 50) * density);
            removeAllViews();
            addView(bar, new LayoutParams(w, h));
            if (adListener != null) {
                adListener.onAdLoaded();
                // The impression is reported straight after the load in this stub, while the real
                // SDK reports it only once the ad is shown.
                adListener.onAdImpression();
            }
            // Every load here reports a fixed 1500 micros in USD, while the real SDK reports the
            // value of the ad it served.
            if (onPaidEventListener != null) onPaidEventListener.onPaidEvent(new AdValue(1500L, "USD"));
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
