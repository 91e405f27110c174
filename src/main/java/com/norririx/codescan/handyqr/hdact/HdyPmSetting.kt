/*
 * Runs the camera-permission help screen: back calls dismissWithAd, and the allow button opens
 * this app's system details settings page. A native ad in the NT_SCAN placement refreshes through
 * checkShowNative, which is entered from onResume, from a one-second retry and from the timer's
 * finish. lastShowTime spaces successful shows by AdConfig.intervalMillis, and onStop cancels the
 * timer.
 */
package com.norririx.codescan.handyqr.hdact

import android.os.CountDownTimer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.norririx.codescan.handyqr.bs.BaseActivity
import com.norririx.codescan.handyqr.dmob.MidMobEnum
import com.norririx.codescan.handyqr.dmob.MobMgrNative
import com.norririx.codescan.handyqr.dmob.NativeShowEnum
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdConfig
import unnamed.HdyPmSettingBinding
import com.blankj.utilcode.util.PermissionUtils
import unnamed.hide
import unnamed.show
import unnamed.throttleClick

class HdyPmSetting : BaseActivity() {

    private val binding: HdyPmSettingBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        HdyPmSettingBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Stays 0 until a native ad completes showing here; while it is 0, a hide result may collapse
     * the ad slot.
     */
    private var lastShowTime: Long = 0L

    /**
     * Only onFinish matters: it re-runs the ad check after AdConfig.countdownMillis.
     */
    private val timer: CountDownTimer = object : CountDownTimer(AdConfig.countdownMillis, 1000L) {
        override fun onTick(millisUntilFinished: Long) = Unit

        override fun onFinish() = this@HdyPmSetting.checkShowNative()
    }

    override fun initData() {
        //back button
        binding.backButton.throttleClick {
            this.dismissWithAd()
        }
        //camera permission
        binding.allowCameraButton.throttleClick {
            PermissionUtils.launchAppDetailsSettings()
            // This screen finishes right after the app settings page opens.
            finish()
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
        // Example: with intervalMillis 60000, a show at t=0 and a resume at t=40000, no load is
        // requested; the countdown starts instead.
        if (System.currentTimeMillis() - lastShowTime > AdConfig.intervalMillis) {
            MobMgrNative.getInstance().checkShowMob(
                this@HdyPmSetting,
                MidMobEnum.NT_SCAN,
                binding.mobNative,
            ) {
                when (it) {
                    NativeShowEnum.SHOW_COMPLETE -> {
                        lastShowTime = System.currentTimeMillis()
                        binding.layoutMobView.show()
                    }

                    NativeShowEnum.HIDE_VIEW -> {
                        // An ad that already showed keeps its container visible through later hide
                        // results.
                        if (lastShowTime == 0L) {
                            binding.layoutMobView.hide()
                        }
                    }

                    NativeShowEnum.LOADING_RETRY -> {
                        // Tied to lifecycleScope, so a pending retry ends with the activity.
                        lifecycleScope.launch {
                            delay(1000)
                            this@HdyPmSetting.checkShowNative()
                        }
                    }

                    else -> {
                        // Cancel then start gives a fresh full-length countdown.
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
