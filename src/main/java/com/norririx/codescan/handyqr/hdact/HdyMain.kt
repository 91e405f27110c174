/*
 * Home screen that opens the create, scan, history, card, more and typed-create screens, posts a
 * screen event for each tap, and runs one ad slot that holds either a collapsible adaptive banner
 * or a native ad. initData loads the banner when a unit id is configured and otherwise falls back
 * to the native slot. Most navigation taps and any banner click set adStale, so the next onResume
 * tears the banner down and offers the native slot. checkShowNative runs from onResume, from the
 * one-second retry and from RefreshCountdown's finish, and it either asks MobMgrNative to fill the
 * native container or restarts the countdown to try again later.
 */
package com.norririx.codescan.handyqr.hdact

import android.os.Bundle
import android.os.CountDownTimer
import android.util.DisplayMetrics
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.norririx.codescan.handyqr.bs.AppValue.CodeTypeEnum
import com.norririx.codescan.handyqr.bs.BaseActivity
import com.norririx.codescan.handyqr.dmob.HMobConfigUtil
import com.norririx.codescan.handyqr.dmob.MidMobEnum
import com.norririx.codescan.handyqr.dmob.MobMgrInter
import com.norririx.codescan.handyqr.dmob.MobMgrNative
import com.norririx.codescan.handyqr.dmob.MobTypeEnum
import com.norririx.codescan.handyqr.dmob.NativeShowEnum
import com.norririx.codescan.handyqr.dmob.RdyMobInit
import com.norririx.codescan.handyqr.easyapi.aoi.HandyMidServer
import com.norririx.codescan.handyqr.easyapi.aoi.MidMobFormat
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivityHdyMainBinding
import unnamed.AdConfig
import unnamed.AdSettings
import unnamed.hide
import unnamed.show
import unnamed.throttleClick
import java.util.UUID

class HdyMain : BaseActivity() {

    /**
     * The first access inflates the layout and calls setContentView, so whichever code touches
     * binding first, here initData, installs the content view.
     */
    private val binding: ActivityHdyMainBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityHdyMainBinding.inflate(layoutInflater).apply { setContentView(root) }
    }

    private var lastBackPressTime: Long = 0
    private var adView: AdView? = null
    /**
     * Set by markAdStale and read only in checkShowNative, where it decides whether an existing
     * banner is removed.
     */
    private var adStale = false
    /**
     * Zero means no native ad has reached SHOW_COMPLETE yet; checkShowNative uses it both to
     * rate-limit and to decide whether to show or hide the container.
     */
    private var lastNativeShowTime: Long = 0

    /**
     * Only onFinish does work; the one-second ticks are ignored.
     */
    private val refreshCountdown = RefreshCountdown(AdConfig.countdownMillis)

    override fun initData() {
        binding.mainMore.throttleClick {
            startNextAct(HdyMore::class.java)
            HandyMidServer.getInstance().postEventScreen("main_more")
        }

        loadBannerAd()

        binding.mainCreate.throttleClick {
            startNextAct(HdyCreate1::class.java)
            markAdStale()
            HandyMidServer.getInstance().postEventScreen("main_create")
        }

        binding.mainScan.throttleClick {
            startNextAct(HdyScan::class.java)
            markAdStale()
            HandyMidServer.getInstance().postEventScreen("main_scan")
        }

        binding.mainHistory.throttleClick {
            startNextAct(HdyHistory::class.java)
            markAdStale()
            HandyMidServer.getInstance().postEventScreen("main_history")
        }

        binding.mainCard.throttleClick {
            startNextAct(HdyCard1::class.java)
            markAdStale()
            HandyMidServer.getInstance().postEventScreen("main_card")
        }

        // The SMS and Wi-Fi tiles pass a code type id under "bundle_key_tid" and, unlike the other
        // tiles, do not mark the ad stale.
        binding.mainSms.throttleClick {
            startNextAct(
                HdyCreate2::class.java, bundleOf(
                    "bundle_key_tid" to CodeTypeEnum.TID_SMS.value
                )
            )
            HandyMidServer.getInstance().postEventScreen("main_type1")
        }

        binding.mainWifi.throttleClick {
            startNextAct(
                HdyCreate2::class.java, bundleOf(
                    "bundle_key_tid" to CodeTypeEnum.TID_WIFI.value
                )
            )
            HandyMidServer.getInstance().postEventScreen("main_type2")
        }
    }

    override fun onDestroy() {
        adView?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        adView?.pause()
        // Cancelling stops onFinish from firing while paused; onResume calls checkShowNative,
        // which restarts the countdown when needed.
        refreshCountdown.cancel()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
        checkShowNative()

        // Interstitial caching waits 6 seconds after every resume; lifecycleScope cancels the wait
        // if the activity is destroyed first.
        lifecycleScope.launch {
            delay(6000)
            MobMgrInter.getInstance().startLoadCache(this@HdyMain)
        }
    }

    override fun dismissWithAd() {
        // VIP users leave the screen on the first press.
        if (AdSettings.isVip()) {
            finish()
            return
        }
        // A second back press within one second sends the task to the background
        val cur = System.currentTimeMillis()
        // Example: presses at 5000 ms and 5600 ms differ by 600, so the second moves the task
        // back; the activity is not finished.
        if (cur - lastBackPressTime < 1000) {
            moveTaskToBack(true)
        }
        lastBackPressTime = cur
    }

    private fun markAdStale() {
        // VIP users never mark the ad stale, so their banner is never swapped out.
        if (AdSettings.isVip()) return
        adStale = true
    }

    private fun reportBannerPaidEvent(unitId: String, adValue: AdValue) {
        RdyMobInit.getInstance().reportAdValue(adValue, MidMobEnum.BN_MAIN.id.toString(), unitId, MidMobFormat.BANNER.value)
    }

    private fun loadBannerAd() {
        val unitId = HMobConfigUtil.findValidConfig(MidMobEnum.BN_MAIN, MobTypeEnum.HQ_BN)?.unitId
        // No config or an empty unit id sends the slot straight to the native path.
        if (unitId.isNullOrEmpty()) {
            checkShowNative()
        } else {
            adView = AdView(this).also {
                binding.mainBanner.addView(it)
                it.adUnitId = unitId
                // The container is usually not laid out yet, so adaptiveBannerSize tends to fall
                // back to the screen width.
                it.setAdSize(adaptiveBannerSize)
                // 设置事件监听
                it.adListener = object : AdListener() {
                    override fun onAdImpression() {
                        super.onAdImpression()
                        HMobConfigUtil.recordShow(MidMobEnum.BN_MAIN, MobTypeEnum.HQ_BN)
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                        HMobConfigUtil.recordClick(MidMobEnum.BN_MAIN, MobTypeEnum.HQ_BN)
                        // A click marks the banner stale, so the native slot replaces it when the
                        // user returns.
                        markAdStale()
                    }
                }
                // 设置价值监听
                it.setOnPaidEventListener { adValue ->
                    reportBannerPaidEvent(unitId, adValue)
                }
                // 开始加载
                val extrasBundle = Bundle().apply {
                    // These extras ask AdMob for a banner that collapses to the bottom, with a
                    // fresh request id on each load.
                    putString("collapsible", "bottom")
                    putString("collapsible_request_id", UUID.randomUUID().toString())
                }
                it.loadAd(AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter::class.java, extrasBundle).build())
            }
        }
        // The native cache is preloaded in both branches, so it is ready once a stale banner is
        // replaced.
        MobMgrNative.getInstance().startLoadCache(this)
    }

    /**
     * Banner and native ads are never shown together: a stale banner is torn down here, and only
     * when no banner exists is the native slot considered, at most once per
     * AdConfig.intervalMillis.
     */
    private fun checkShowNative() {
        // A banner that is not stale keeps the slot, and the rest of the method does nothing.
        adView?.let {
            if (adStale) {
                binding.mainBanner.removeView(it)
                it.destroy()
                adView = null
            }
        }
        if (adView == null) {
            val cur = System.currentTimeMillis()
            // The comparison is strict. Before any completed show the difference equals the
            // current time, so the first call always passes. With a 30000 ms interval and the last
            // show at 100000, a call at 120000 gives 20000 and only restarts the countdown.
            if ((cur - lastNativeShowTime) > AdConfig.intervalMillis) {
                // Later calls leave the container as it is, because a completed native ad already
                // made it visible.
                if (lastNativeShowTime == 0L) {
                    binding.mainNative.show()
                }
                MobMgrNative.getInstance().checkShowMob(
                    this, MidMobEnum.NT_MAIN, binding.mainNative) {
                    when (it) {
                        NativeShowEnum.SHOW_COMPLETE -> {
                            lastNativeShowTime = System.currentTimeMillis()
                        }
                        NativeShowEnum.HIDE_VIEW -> {
                            // 首次隐藏才移除
                            if (lastNativeShowTime == 0L) {
                                binding.mainNative.hide()
                            }
                        }
                        NativeShowEnum.LOADING_RETRY -> {
                            // After one second the whole check runs again, including the interval
                            // test, but only if the screen is started.
                            lifecycleScope.launch {
                                delay(1000)
                                // Not while the screen is stopped; onResume checks again.
                                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) checkShowNative()
                            }
                        }
                        else -> {
                            // Every other NativeShowEnum result restarts the countdown from its
                            // full length.
                            refreshCountdown.cancel()
                            refreshCountdown.start()
                        }
                    }
                }
            } else {
                // Inside the interval, the countdown is restarted so the slot is checked again
                // when it finishes.
                refreshCountdown.cancel()
                refreshCountdown.start()
            }
        }
    }

    private val adaptiveBannerSize: AdSize
        get() {
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            // The width is 0 before layout and then falls back to the full screen width. Example:
            // 1080 px at density 2.75 gives 392 dp.
            var adWidthPixels = binding.mainBanner.width.toFloat()
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            val adWidth = (adWidthPixels / density).toInt()
            // The SDK picks the banner height for this width in the current orientation.
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }

    inner class RefreshCountdown(millis: Long) : CountDownTimer(millis, 1000) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            // While stopped nothing happens, because onResume runs the check again.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) checkShowNative()
        }
    }
}
