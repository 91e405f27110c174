/*
 * Shows one native ad as a headline, a body and a call-to-action button stacked in a padded column
 * inside the SDK's NativeAdView, which is this FrameLayout's only child. setNativeAd fills the
 * texts and registers the three views, reset clears the texts, and destroy releases both the ad
 * and the ad view.
 */
package com.norririx.codescan.handyqr.dmob.v

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Native ad slot: headline, body and call-to-action of one native ad inside the SDK's ad view.
 */
class HandyNativeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val adView = NativeAdView(context)
    private val headline = TextView(context).apply { setTextColor(Color.BLACK); textSize = 16f }
    private val body = TextView(context).apply { setTextColor(Color.DKGRAY); textSize = 13f }
    private val callToAction = Button(context)
    private var nativeAd: NativeAd? = null

    init {
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(24, 16, 24, 16)
            addView(headline)
            addView(body)
            addView(callToAction)
        }
        adView.addView(column)
        addView(adView)
    }

    fun setStyles(styles: NativeTemplateStyle) {
        styles.mainBackgroundColor?.let { adView.background = it }
    }

    fun setNativeAd(ad: NativeAd) {
        nativeAd = ad
        headline.text = ad.headline
        body.text = ad.body
        callToAction.text = ad.callToAction
        adView.setHeadlineView(headline)
        adView.setBodyView(body)
        // The asset views are registered before adView.setNativeAd, because the SDK ties clicks
        // and impression tracking to the views set at that point.
        adView.setCallToActionView(callToAction)
        adView.setNativeAd(ad)
    }

    /** Clears the texts of the previous ad. */
    fun reset() {
        // Only the texts are cleared; the stored ad stays until destroy.
        headline.text = ""
        body.text = ""
        callToAction.text = ""
    }

    fun destroy() {
        nativeAd?.destroy()
        nativeAd = null
        adView.destroy()
    }
}
