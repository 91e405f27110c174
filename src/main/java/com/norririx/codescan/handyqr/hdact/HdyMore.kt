/*
 * Runs a secondary menu screen with back, rate, privacy-policy, version and consent-settings
 * entries, plus a native ad slot on a refresh cycle. Each onResume calls checkShowNative, which
 * asks MobMgrNative to fill binding.mobNative. From the NativeShowEnum it reports, it records the
 * show, retries a second later, or restarts timer, whose finish calls checkShowNative again.
 * onStop cancels the timer, so the cycle only advances while the screen is started.
 */
package com.norririx.codescan.handyqr.hdact

import android.os.CountDownTimer
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.google.android.ump.FormError
import com.norririx.codescan.handyqr.bs.BaseActivity
import com.norririx.codescan.handyqr.dmob.MidMobEnum
import com.norririx.codescan.handyqr.dmob.MobMgrNative
import com.norririx.codescan.handyqr.dmob.NativeShowEnum
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdConfig
import unnamed.GoogleMobileAdsConsentManager
import unnamed.HdyMoreBinding
import unnamed.IntentUtils
import unnamed.hide
import unnamed.show
import unnamed.throttleClick

class HdyMore : BaseActivity() {

    /**
     * Inflation also calls setContentView, so the first access to binding is what attaches the
     * layout.
     */
    private val binding: HdyMoreBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        HdyMoreBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private val storeUrl: String = "https://play.google.com/store/apps/details?id=com.norririx.codescan.handyqr"

    private val privacyUrl: String = "https://policy.example/privacyPolicy.html"

    /**
     * Time of the last completed native show; 0 means none yet, which lets the first interval
     * check pass and lets HIDE_VIEW collapse the slot.
     */
    private var lastShowTime: Long = 0L

    /**
     * Ticks are ignored; after AdConfig.countdownMillis, onFinish re-runs the ad check.
     */
    private val timer: CountDownTimer = object : CountDownTimer(AdConfig.countdownMillis, 1000L) {
        override fun onTick(millisUntilFinished: Long) = Unit

        override fun onFinish() = this@HdyMore.checkShowNative()
    }

    override fun initData() {
        // back button
        binding.backButton.throttleClick {
            this.dismissWithAd()
        }

        // version name
        binding.versionText.text = AppUtils.getAppVersionName().let { "v$it" }

        // store page
        binding.rateButton.throttleClick {
            IntentUtils.getViewUrlIntent(storeUrl).apply {
                startActivity(this)
            }
        }

        // privacy policy
        binding.privacyButton.throttleClick {
            this.startNextAct(HdyUrlView::class.java, bundleOf("bundle_key_url" to privacyUrl))
            finish()
        }

        // ump privacy settings menu
        GoogleMobileAdsConsentManager.getInstance(applicationContext).apply {
            // The consent entry is shown and wired only when the manager reports that privacy
            // options are required.
            if (isPrivacyOptionsRequired()) {
                binding.umpPrivacySettings.show()
                binding.umpPrivacySettings.throttleClick {
                    this@apply.showPrivacyForm(this@HdyMore, ::showFormError)
                }
            }
        }
    }

    private fun showFormError(formError: FormError?) {
        if (formError != null) {
            this.showToast(formError.message)
        }
    }

    override fun onDestroy() {
        binding.mobNative.destroy()
        super.onDestroy()
    }

    override fun onStop() {
        timer.cancel()
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        this.checkShowNative()
    }

    private fun checkShowNative() {
        // No check while the screen is stopped or gone: a retry or countdown that ends then stops
        // here, and onResume checks again.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        // Example: with an interval of 30000 ms and a show at t=10000, a resume at t=25000 skips
        // loading and just restarts the countdown.
        if (System.currentTimeMillis() - lastShowTime > AdConfig.intervalMillis) {
            MobMgrNative.getInstance().checkShowMob(
                this@HdyMore,
                MidMobEnum.NT_HISTORY,
                binding.mobNative,
            ) {
                when(it) {
                    NativeShowEnum.SHOW_COMPLETE -> {
                        lastShowTime = System.currentTimeMillis()
                        binding.layoutMobView.show()
                    }
                    NativeShowEnum.HIDE_VIEW -> {
                        // Once an ad has shown, a later hide result leaves the earlier ad's
                        // container visible.
                        if (lastShowTime == 0L) {
                            binding.layoutMobView.hide()
                        }
                    }
                    NativeShowEnum.LOADING_RETRY -> {
                        // The one-second retry runs in lifecycleScope, so it is cancelled on
                        // destroy.
                        lifecycleScope.launch {
                            delay(1000)
                            this@HdyMore.checkShowNative()
                        }
                    }
                    else -> {
                        // Cancel first so the countdown restarts from full length rather than
                        // overlapping.
                        timer.cancel()
                        timer.start()
                    }
                }
            }
        } else {
            timer.cancel()
            timer.start()
        }
    }
}
