/*
 * Loads, caches and shows one native ad at a time, shared through a lazily created singleton.
 * checkShowMob is the entry point. It checks the loading, foreground, block, click and config
 * conditions, then either draws the cached ad through renderAd or starts a request with startLoad.
 * It reports progress to the caller as NativeShowEnum values, and the caller may receive several
 * of them. The AdLoader callbacks write the shared fields nativeAd, loading, loadTime and unitId.
 * An impression clears the cache and schedules a reload through startLoadCache.
 */
package com.norririx.codescan.handyqr.dmob

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.norririx.codescan.handyqr.dmob.v.HandyNativeView
import com.norririx.codescan.handyqr.easyapi.aoi.MidMobFormat
import com.norririx.codescan.handyqr.kotlinetx.EventLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.norririx.codescan.handyqr.dmob.v.NativeTemplateStyle
import com.blankj.utilcode.util.AppUtils
import unnamed.AdSettings
import unnamed.show

class  MobMgrNative {

    private val tag = "MOB_" + this::class.java.simpleName
    /**
     * Cached ad; null before the first load arrives and again after each impression.
     */
    private var nativeAd: NativeAd? = null
    /**
     * True from the moment a request is sent until forNativeAd or onAdFailedToLoad runs; while
     * set, callers get LOADING_RETRY or LOADING instead of a second request.
     */
    private var loading = false
    /**
     * Epoch milliseconds at which the cached ad arrived; isCacheValid compares it against the
     * one-hour window.
     */
    private var loadTime = 0L
    /**
     * Unit id of the last request; reused when no config is found and sent with paid-event
     * reports.
     */
    private var unitId = ""
    /**
     * Placement that last rendered an ad; it appears in logs and paid reports, and startLoadCache
     * reloads for it.
     */
    private var showMob: MidMobEnum = MidMobEnum.NT_MAIN
    /**
     * Activity of the most recent checkShowMob call, so a load finishing after the user switched
     * screens does not draw into a stale view.
     */
    private var localClassName = ""

    companion object {
        /**
         * SYNCHRONIZED makes concurrent first calls share one instance.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MobMgrNative()
        }

        fun getInstance(): MobMgrNative {
            return lazyInstance.value
        }
    }

    fun checkShowMob(
        activity: Activity,
        mobEnum: MidMobEnum,
        adTemplate: HandyNativeView,
        resetView: Boolean = false,
        showListener: (NativeShowEnum) -> Unit
    ) {
        // Set before the early returns, so even a rejected call becomes the latest requester.
        localClassName = activity.localClassName
        if (loading || MobMgrInter.getInstance().isShowing) {
            showListener(NativeShowEnum.LOADING_RETRY)
            return
        }

        // Background or blocked calls return without invoking showListener at all.
        if (!AppUtils.isAppForeground()) return
        if (AdSettings.isBlocked()) return

        // Gated placements stay hidden once any ad has been clicked.
        if (mobEnum.isGated() && AdSettings.isAdClicked()) {
            showListener(NativeShowEnum.HIDE_VIEW)
            return
        }

        // Covers both a missing config and one with an empty unit id.
        if (HMobConfigUtil.findValidConfig(mobEnum, MobTypeEnum.HQ_NT)?.unitId.isNullOrEmpty()) {
            showListener(NativeShowEnum.HIDE_VIEW)
            return
        }

        if (!isCacheValid()) {
            startLoad(activity, mobEnum) {
                when (it) {
                    MobSchedule.LOADING -> {
                        showListener(NativeShowEnum.LOADING_RETRY)
                    }

                    MobSchedule.LOAD_COMPLETE -> {
                        // Example: a request starts from activity A, then B calls in, so the name
                        // no longer matches and A's completion is ignored.
                        if (localClassName == activity.localClassName) {
                            renderAd(mobEnum, adTemplate, resetView) { rendered ->
                                if (rendered) {
                                    showListener(NativeShowEnum.SHOW_COMPLETE)
                                }
                                // WAIT_LOOP follows SHOW_COMPLETE whenever no click has been
                                // recorded, and also follows a failed render.
                                if (!AdSettings.isAdClicked()){
                                    showListener(NativeShowEnum.WAIT_LOOP)
                                }
                            }
                        }
                    }

                    MobSchedule.EMPTY -> {
                        showListener(NativeShowEnum.HIDE_VIEW)
                    }

                    else -> {
                        if (!AdSettings.isAdClicked()) {
                            showListener(NativeShowEnum.WAIT_LOOP)
                        }
                    }
                }
            }
            return
        }

        renderAd(mobEnum, adTemplate, resetView) { rendered ->
            if (rendered) {
                showListener(NativeShowEnum.SHOW_COMPLETE)
            }
            if (!AdSettings.isAdClicked()){
                showListener(NativeShowEnum.WAIT_LOOP)
            }
        }
    }

    private fun isCacheValid(): Boolean {
        // The cache is valid only when an ad exists and isWithinHours accepts loadTime with a
        // value of 1.
        return nativeAd != null && HMobConfigUtil.isWithinHours(loadTime, 1L)
    }

    private fun renderAd(
        mobEnum: MidMobEnum,
        handyNativeView: HandyNativeView,
        resetView: Boolean,
        listener: (Boolean) -> Unit
    ) {
        // A cleared cache, or an app in the background, reports false without touching the view.
        if (nativeAd == null || !AppUtils.isAppForeground()) {
            listener(false)
            return
        }

        handyNativeView.show()
        showMob = mobEnum


        // The local copy pins the ad, so a callback that clears the field midway cannot affect
        // this render.
        val nativeAd: NativeAd = nativeAd!!

        val colorDrawable = ColorDrawable().apply {
            color = Color.TRANSPARENT
        }

        val styles: NativeTemplateStyle = NativeTemplateStyle.Builder()
            .withMainBackgroundColor(colorDrawable)
            .build()

        // Reset runs before the new style and ad are applied, so nothing from the previous ad
        // remains.
        if (resetView) {
            handyNativeView.reset()
        }
        handyNativeView.setStyles(styles)
        handyNativeView.setNativeAd(nativeAd)

        listener(true)
    }

    private fun startLoad(
        context: Context,
        mobEnum: MidMobEnum,
        listener: (MobSchedule) -> Unit
    ) {
        // A valid cache answers LOAD_COMPLETE at once and sends no request.
        if (isCacheValid()) {
            listener(MobSchedule.LOAD_COMPLETE)
            return
        }
        if (loading) {
            listener(MobSchedule.LOADING)
            return
        }

        val config = HMobConfigUtil.findValidConfig(mobEnum, MobTypeEnum.HQ_NT)

        // Fall back to the last used unit id when no config is available
        val loadUnitId: String = config?.unitId ?: unitId

        if (loadUnitId.isEmpty()) {
            listener(MobSchedule.EMPTY)
            return
        }
        // Stored so that a later load without a config can still use this id.
        unitId = loadUnitId
        loading = true

        val adOptions = NativeAdOptions.Builder()
            .build()

        AdLoader.Builder(context, loadUnitId)
            .withAdListener(object : AdListener() {
                // Per-request flag: every click sets the global clicked state and is logged, but
                // recordClick runs at most once per loaded ad.
                private var clicked = false

                override fun onAdClicked() {
                    super.onAdClicked()
                    AdSettings.setAdClicked(true)
                    EventLogger.log("onAdClicked -- show: ${showMob.name} -- load: ${mobEnum.name}", tag)
                    if (clicked) return
                    clicked = true
                    HMobConfigUtil.recordClick(mobEnum, MobTypeEnum.HQ_NT)
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    EventLogger.log("onAdClosed -- show: ${showMob.name} -- load: ${mobEnum.name}", tag)
                }

                override fun onAdFailedToLoad(rdyError: LoadAdError) {
                    EventLogger.log("onAdFailedToLoad --load: ${mobEnum.name}", tag)
                    loading = false
                    // Failure is posted to the main looper after 500 ms, not delivered inline.
                    Handler(Looper.getMainLooper()).postDelayed({
                        listener(MobSchedule.LOAD_FAILURE)
                    }, 500)
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    EventLogger.log(
                        "onAdImpression -- show: ${showMob.name} -- load: ${mobEnum.name}",
                        tag
                    )
                    // The impression consumes the cache, so the next checkShowMob must load again.
                    nativeAd = null
                    HMobConfigUtil.recordShow(mobEnum, MobTypeEnum.HQ_NT)
                    // Preload the next ad shortly after this one has been shown
                    CoroutineScope(Dispatchers.IO).launch {
                        delay(1500)
                        withContext(Dispatchers.Main) {
                            startLoadCache(context)
                        }
                    }
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    EventLogger.log("onAdLoaded -- load: ${mobEnum.name}", tag)
                    listener(MobSchedule.LOAD_COMPLETE)
                }
            })
            .forNativeAd { rdyNativeAd ->
                EventLogger.log("forNativeAd -- load: ${mobEnum.name}", tag)
                // Reads showMob and unitId when the payment arrives, so the report uses whichever
                // placement and unit are current at that time.
                rdyNativeAd.setOnPaidEventListener { rdyAdValue ->
                    RdyMobInit.getInstance().reportAdValue(rdyAdValue, showMob.id.toString(), unitId, MidMobFormat.NATIVE.value)
                }
                nativeAd = rdyNativeAd
                loading = false
                loadTime = java.util.Date().time
            }
            .withNativeAdOptions(adOptions)
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /**
     * Preloads for the last rendered placement and ignores the outcome.
     */
    fun startLoadCache(context: Context){
        startLoad(context,showMob) {}
    }




}
