/*
 * Shows a screen with three card views and a history button. Choosing a card opens HdyCard2 with
 * its cardTypeValue under "bundle_key_vcard_tid", and choosing history opens HdyCardHistory;
 * either way this screen finishes itself. Back goes through dismissWithAd, and preCreate asks
 * MobMgrInter to load for IT_CARD. A native ad slot is driven by checkShowNative, which is called
 * on each resume, by a one-second retry coroutine and when countDownTimer finishes. lastShowTime
 * sets how often MobMgrNative is asked, and onStop cancels the timer so the cycle starts again on
 * the next resume.
 */
package com.norririx.codescan.handyqr.hdact

import android.os.CountDownTimer
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.norririx.codescan.handyqr.bs.BaseActivity
import com.norririx.codescan.handyqr.dmob.MidMobEnum
import com.norririx.codescan.handyqr.dmob.MobMgrInter
import com.norririx.codescan.handyqr.dmob.MobMgrNative
import com.norririx.codescan.handyqr.dmob.NativeShowEnum
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivityHdyCard1Binding
import unnamed.AdConfig
import unnamed.hide
import unnamed.show
import unnamed.throttleClick

class HdyCard1 : BaseActivity() {

    /**
     * The first access inflates the layout and sets it as the content view, so later accesses
     * reuse the same views.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
        ActivityHdyCard1Binding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }
    }

    //每秒一次的倒计时，结束后重新检查原生广告
    private val countDownTimer = object : CountDownTimer(AdConfig.countdownMillis, 1000) {
        override fun onTick(millisUntilFinished: Long) {
        }
        override fun onFinish() {
            checkShowNative()
        }
    }
    /**
     * 0 means no native ad has reached SHOW_COMPLETE yet, and the HIDE_VIEW branch depends on
     * that.
     */
    private var lastShowTime: Long = 0L


    override fun initData() {


        binding.ivBack.throttleClick {
            dismissWithAd()
        }


        //名片记录
        binding.ivHistory.throttleClick {
            startNextAct(HdyCardHistory::class.java)
            finish()
        }


        binding.vcard1.throttleClick {
            startNextAct(HdyCard2::class.java, bundleOf("bundle_key_vcard_tid" to it.cardTypeValue))
            finish()
        }
        binding.vcard2.throttleClick {
            startNextAct(HdyCard2::class.java, bundleOf("bundle_key_vcard_tid" to it.cardTypeValue))
            finish()
        }
        binding.vcard3.throttleClick {
            startNextAct(HdyCard2::class.java, bundleOf("bundle_key_vcard_tid" to it.cardTypeValue))
            finish()
        }

    }


    override fun preCreate() {
        // 初始化广告数据
        MobMgrInter.getInstance().loadMob(this, MidMobEnum.IT_CARD) {}

    }

    override fun onDestroy() {
        // The native view is destroyed before super.onDestroy runs.
        binding.mobNative.destroy()
        super.onDestroy()
    }


    override fun onResume() {
        super.onResume()
        checkShowNative()
    }


    override fun onStop() {
        // 当Activity或Fragment在{code onStop}中，强制停止计时器
        // 当下次显示时，需重新触发一次，重新启动计时器即可
        countDownTimer.cancel()
        super.onStop()
    }


    /**
     * 判断是否显示原生广告
     */
    private fun checkShowNative() {
        // No check while the screen is stopped or gone: a retry or countdown that ends then stops
        // here, and onResume checks again.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        // Native ads are shown at most once per AdConfig.intervalMillis; inside that window only the
        // retry timer is restarted.
        if (System.currentTimeMillis() - lastShowTime > AdConfig.intervalMillis) {
            // Each status from MobMgrNative picks what happens next: record and reveal, retry in
            // one second, hide, or restart the countdown.
            MobMgrNative.getInstance().checkShowMob(this, MidMobEnum.NT_CARD,
                binding.mobNative, showListener = { status: NativeShowEnum->
                    when(status) {
                        NativeShowEnum.SHOW_COMPLETE -> {
                            // Checks made within the next AdConfig.intervalMillis only restart the
                            // timer. For example, with a 60000 ms interval, a check made 30 s
                            // after a show asks nothing of MobMgrNative.
                            lastShowTime = System.currentTimeMillis()
                            binding.layoutMobView.show()
                        }
                        NativeShowEnum.LOADING_RETRY -> {
                            //显示中，但未显示成功，1秒后再检查
                            lifecycleScope.launch {
                                delay(1000)
                                checkShowNative()
                            }
                        }
                        NativeShowEnum.HIDE_VIEW -> {
                            //本次不显示，检查是否从未显示过，是则隐藏，不显示则可能有之前的广告在显示
                            if (lastShowTime == 0L) {
                                binding.layoutMobView.hide()
                            }
                        }

                        else -> {
                            // Cancelling first makes the timer count a full
                            // AdConfig.countdownMillis again instead of running on with its
                            // earlier start.
                            countDownTimer.cancel()
                            countDownTimer.start()
                        }
                    }
                }
            )
        } else countDownTimer.cancel().apply {
            countDownTimer.start()
        }
    }

}
