/*
 * Keeps one shared interstitial ad cached in a lazily created singleton and shows it on demand.
 * loadMob fetches an ad into interAD and stamps loadTime, and isAdAvailable treats the ad as
 * usable only while that timestamp is still recent. showMob displays the cached ad when canShow
 * allows it; otherwise it starts a load and returns without showing anything. The show callbacks
 * clear isShowing, drop the single-use ad, record clicks and shows, and can schedule the next load
 * through startLoadCache. The mobEnum field remembers the placement of the last completed show for
 * later cache calls.
 */
package com.norririx.codescan.handyqr.dmob

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.norririx.codescan.handyqr.easyapi.aoi.MidMobFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdSettings

class MobMgrInter {
    companion object {
        /**
         * SYNCHRONIZED mode means concurrent first calls to getInstance still create only one
         * instance.
         */
        @get:JvmName("lazyInstance") private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MobMgrInter()
        }

        fun getInstance() = instance
    }

    private val tag = "MOB_MobMgrInter"

    private var interAD: InterstitialAd? = null

    /**
     * Blocks a second load while one is in flight; both load callbacks clear it.
     */
    private var isLoading = false

    var isShowing = false
        private set

    private var loadTime: Long = 0L

    /**
     * Stays IT_MORE until checkShowMob sees SHOW_COMPLETE, and is the placement used by
     * showBackCacheMob and startLoadCache.
     */
    private var mobEnum = MidMobEnum.IT_MORE
    /**
     * Last non-empty unit id; it is the fallback when no valid config is found and is reported
     * with paid events.
     */
    private var unitId = ""

    fun isAdAvailable(): Boolean {
        return interAD != null && HMobConfigUtil.isWithinHours(loadTime, 1)
    }

    fun resetShowing() {
        isShowing = false
    }

    fun canShow(): Boolean {
        return !isShowing && isAdAvailable()
    }

    fun checkShowMob(activity: Activity, mobEnum: MidMobEnum) {
        // Gated placements are skipped once any click has been recorded.
        if (mobEnum.isGated() && AdSettings.isAdClicked()) return
        val data = HMobConfigUtil.findValidConfig(mobEnum, MobTypeEnum.HQ_IT) ?: return
        // Passes true, so a shown ad triggers a new load after a delay.
        showMob(activity, mobEnum, true) { schedule ->
            if (MobSchedule.SHOW_COMPLETE == schedule) {
                this.mobEnum = mobEnum
            }
        }
    }

    fun showBackCacheMob(activity: Activity) {
        // Any recorded click blocks this path regardless of gating, and passing false means no
        // reload follows the show.
        if (AdSettings.isAdClicked()) return
        showMob(activity, mobEnum, false) {

        }
    }

    fun showMob(activity: Activity, mobEnum: MidMobEnum, reloadAfterShow: Boolean, showListener: (MobSchedule) -> Unit) {
        // If an ad is already on screen, the call returns silently; otherwise it reports LOADING
        // and starts a load, and the loaded ad is not shown by this call.
        if (!canShow()) {
            if (isShowing) return
            showListener(MobSchedule.LOADING)
            //加载完成回调
            loadMob(activity, mobEnum) { itLoad ->
                return@loadMob
            }
            return
        }
        interAD?.setOnPaidEventListener {
            RdyMobInit.getInstance().reportAdValue(it, mobEnum.id.toString(), unitId, MidMobFormat.INTERSTITIAL.value)
        }
        interAD?.fullScreenContentCallback = object : FullScreenContentCallback() {
            // The flag belongs to this callback object, so recordClick runs once per show while
            // setAdClicked runs on every click.
            var clicked = false
            override fun onAdClicked() {
                super.onAdClicked()
                Log.d(tag, "onAdClicked: ${mobEnum.name}")
                AdSettings.setAdClicked(true)
                if (clicked) return
                clicked = true
                //记录点击
                HMobConfigUtil.recordClick(mobEnum, MobTypeEnum.HQ_IT)
            }

            override fun onAdDismissedFullScreenContent() {
                Log.d(tag, "onAdDismissedFullScreenContent: ${mobEnum.name}")
                isShowing = false
                showListener(MobSchedule.CLOSE)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.d(tag, "onAdFailedToShowFullScreenContent: ${adError.message}")
                // Error code 3 keeps the cached ad so a later canShow can still succeed; any other
                // code discards it.
                if (adError.code != 3) {
                    interAD = null
                }
                isShowing = false
                showListener(MobSchedule.SHOW_FAILURE)
            }

            override fun onAdShowedFullScreenContent() {
                Log.d(tag, "onAdShowedFullScreenContent: ${mobEnum.name}")
                // The ad is single-use, so it is cleared once displayed, while isShowing stays
                // true until dismissal.
                interAD = null
                showListener(MobSchedule.SHOW_COMPLETE)
                //记录展示
                HMobConfigUtil.recordShow(mobEnum, MobTypeEnum.HQ_IT)
                //请求下一条缓存
                if (!reloadAfterShow) return
                // Waits 1500 ms off the main thread, then switches to Main because the load is
                // started from there.
                CoroutineScope(Dispatchers.IO).launch {
                    delay(1500)
                    withContext(Dispatchers.Main) {
                        //加载下一条
                        startLoadCache(activity)
                    }
                }
            }
        }
        // Set before show so reentrant calls to showMob return early.
        isShowing = true
        interAD?.show(activity)
    }

    /**
     * 请求广告
     */
    fun loadMob(context: Context, mobEnum: MidMobEnum, loadListener: (MobSchedule) -> Unit) {
        val data = HMobConfigUtil.findValidConfig(mobEnum, MobTypeEnum.HQ_IT)
        // With no valid config and an empty unitId, the listener gets EMPTY and nothing loads.
        val loadUnitId = data?.unitId ?: unitId
        if (loadUnitId.isEmpty()) {
            loadListener(MobSchedule.EMPTY)
            return
        }
        // Stored before the isLoading check, so even a skipped request updates unitId.
        unitId = loadUnitId
        // A request made during a load gets no callback at all.
        if (isLoading) return
        // A still-fresh cached ad reports LOAD_COMPLETE without a network request.
        if (isAdAvailable()) {
            loadListener(MobSchedule.LOAD_COMPLETE)
            return
        }
        isLoading = true
        //创建请求广告
        val request = AdRequest.Builder().build()
        InterstitialAd.load(context, loadUnitId, request, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                Log.d(tag, "onAdFailedToLoad:  -- ${mobEnum.name} -- ${loadAdError.message}")
                isLoading = false
                //延迟执行
                Handler(Looper.getMainLooper()).postDelayed({
                    loadListener(MobSchedule.LOAD_FAILURE)
                }, 500)
            }

            override fun onAdLoaded(ad: InterstitialAd) {
                super.onAdLoaded(ad)
                Log.d(tag, "onAdLoaded -- ${mobEnum.name}")
                interAD = ad
                isLoading = false
                loadTime = Date().time
                Handler(Looper.getMainLooper()).postDelayed({
                    loadListener(MobSchedule.LOAD_COMPLETE)
                }, 500)
            }
        })
    }

    /**
     * 开始加载下一条缓存
     */
    fun startLoadCache(context: Context) {
        loadMob(context, mobEnum) { loadStatus ->
            return@loadMob
        }
    }
}
