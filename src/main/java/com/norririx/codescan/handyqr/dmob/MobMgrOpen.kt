/*
 * Keeps one process-wide app-open ad. load fetches it through AppOpenAd.load when none is
 * available, and show displays it and reports progress to a caller-supplied listener as
 * MobSchedule values. The two paths share the cached ad, the unit id of the last valid config, the
 * loading and showing flags, and the load timestamp. Load results and the early "already
 * available" or "no config" answers reach the listener through main-looper posts after a fixed
 * delay; only LOADING for a load already in flight is delivered at once.
 */
package com.norririx.codescan.handyqr.dmob

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.norririx.codescan.handyqr.easyapi.aoi.MidMobFormat
import java.util.Date
import kotlin.LazyThreadSafetyMode
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import unnamed.AdSettings

class MobMgrOpen {
    
    private val tag = "MOB_MobMgrOpen"
    
    /**
     * Replaced on each successful load, and cleared once shown or when showing fails with any code
     * other than 3.
     */
    private var appOpenAd: AppOpenAd? = null
    /**
     * The last non-empty unit id. It is reused as a fallback when no valid config is found later.
     */
    private var unitId: String = ""
    private var loading: Boolean = false
    private var showing: Boolean = false
    /**
     * Epoch millis from Date().time in onAdLoaded, fed to the freshness check in isAdAvailable.
     */
    private var loadTime: Long = 0

    companion object {
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MobMgrOpen() }
        
        fun getInstance(): MobMgrOpen = instanceLazy.value
    }

    fun canShow(): Boolean = !showing && isAdAvailable()

    fun isShowing(): Boolean = showing

    /**
     * An ad counts as available only when one is cached and HMobConfigUtil.isWithinHours accepts
     * its load time with the argument 2.
     */
    fun isAdAvailable(): Boolean =
        appOpenAd != null && HMobConfigUtil.isWithinHours(loadTime, 2)

    fun show(
        activity: Activity,
        mobEnum: MidMobEnum,
        showListener: (MobSchedule) -> Unit
    ) {
        // This returns silently while a show is in progress, and also when no ad is available;
        // only the interstitial check below reports SHOW_FAILURE.
        if (showing) return
        // When MobMgrInter can show, the app-open ad yields: the listener gets SHOW_FAILURE and
        // the cached ad is left untouched.
        if (MobMgrInter.getInstance().canShow()) return showListener(MobSchedule.SHOW_FAILURE)
        if (!isAdAvailable()) return
        appOpenAd?.setOnPaidEventListener { adValue ->
            RdyMobInit.getInstance().reportAdValue(adValue, mobEnum.id.toString(), unitId, MidMobFormat.APPOPEN.value)
        }
        
        appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            // This flag lives per show, so repeated clicks in one display record the click once,
            // while AdSettings.setAdClicked(true) still runs on every click.
            private var clicked = false
            override fun onAdDismissedFullScreenContent() {
                Log.d(tag, "onAdDismissedFullScreenContent: ${mobEnum.name}")
                showing = false
                showListener(MobSchedule.CLOSE)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.d(tag, "onAdFailedToShowFullScreenContent: ${adError.code} -- ${adError.message}")
                // error code 3 keeps the loaded ad for a later attempt
                if (adError.code != 3) appOpenAd = null
                showing = false
                showListener(MobSchedule.SHOW_FAILURE)
            }

            override fun onAdShowedFullScreenContent() {
                Log.d(tag, "onAdShowedFullScreenContent: ${mobEnum.name}")
                // Dropping the ad at display makes isAdAvailable false, so the next load fetches a
                // new one; showing stays true until dismissal or failure.
                appOpenAd = null
                showListener(MobSchedule.SHOW_COMPLETE)
                HMobConfigUtil.recordShow(mobEnum, MobTypeEnum.HQ_OP)
            }

            override fun onAdClicked() {
                super.onAdClicked()
                Log.d(tag, "onAdClicked: ${mobEnum.name}")
                AdSettings.setAdClicked(true)
                if (clicked) return
                clicked = true
                HMobConfigUtil.recordClick(mobEnum, MobTypeEnum.HQ_OP)
            }
        }
        // This is set before show so that a second call during the display returns at the first
        // check.
        showing = true
        appOpenAd?.show(activity)
    }

    fun load(
        context: Context,
        mobEnum: MidMobEnum,
        loadListener: (MobSchedule) -> Unit
    ) {
        // An ad that is already loaded reports LOAD_COMPLETE after 1200 ms without a new request.
        if (isAdAvailable()) Handler(Looper.getMainLooper()).postDelayed({ notifyLoadComplete(loadListener) }, 1200L)
        else {
            // With no valid config and no earlier id, the string is empty, so EMPTY is posted
            // after 1500 ms. With an earlier id, that id is loaded again.
            val currentConfigId = HMobConfigUtil.findValidConfig(mobEnum, MobTypeEnum.HQ_OP)?.unitId ?: unitId
            if (currentConfigId.isEmpty()) {
                Handler(Looper.getMainLooper()).postDelayed({ notifyLoadEmpty(loadListener) }, 1500L)
            } else {
                unitId = currentConfigId
                startLoad(context, loadListener, mobEnum)
            }
        }
    }

    private fun startLoad(
        context: Context,
        loadListener: (MobSchedule) -> Unit, mobEnum: MidMobEnum
    ) {
        // Overlapping loads are refused: the second listener gets LOADING at once and is not told
        // of the in-flight result.
        if (loading) {
            loadListener(MobSchedule.LOADING)
            return
        }
        Log.d(tag, "startLoad new ad $unitId")

        loading = true

        val request = AdRequest.Builder().build()
        AppOpenAd.load(context, unitId, request, object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.d(tag, "onAdFailedToLoad:  -- ${mobEnum.name} -- ${loadAdError.message}")
                loading = false
                Handler(Looper.getMainLooper()).postDelayed({ loadListener(MobSchedule.LOAD_FAILURE) }, 500)
            }

            override fun onAdLoaded(ad: AppOpenAd) {
                Log.d(tag, "onAdLoaded -- ${mobEnum.name}")
                appOpenAd = ad
                loading = false
                // The timestamp is set at load, not at show, so availability ages from the moment
                // the ad arrived.
                loadTime = Date().time
                Handler(Looper.getMainLooper()).postDelayed({ notifyLoadComplete(loadListener) }, 500)
            }
        })
    }

    private fun notifyLoadComplete(loadListener: (MobSchedule) -> Unit) {
        loadListener(MobSchedule.LOAD_COMPLETE)
    }

    private fun notifyLoadEmpty(loadListener: (MobSchedule) -> Unit) {
        loadListener(MobSchedule.EMPTY)
    }
}
