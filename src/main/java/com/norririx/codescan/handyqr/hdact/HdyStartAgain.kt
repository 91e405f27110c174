/*
 * Shows a splash screen when the app is reopened, tries to show a hot-start open ad within a
 * 12-second countdown, then leaves for HdyMain. initData posts initMobAndStart, which starts the
 * timer before the first load so that load retries see the timer running. Ticks in the last 5
 * seconds, and the timer's finish callback, try the ad again while none has shown. The callbacks
 * share two flags: adShown stops further show attempts, and active, cleared just before finish,
 * makes a late load result be ignored.
 */
package com.norririx.codescan.handyqr.hdact

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import com.norririx.codescan.handyqr.bs.BaseActivity
import com.norririx.codescan.handyqr.dmob.MidMobEnum
import com.norririx.codescan.handyqr.dmob.MobMgrInter
import com.norririx.codescan.handyqr.dmob.MobMgrOpen
import com.norririx.codescan.handyqr.dmob.MobSchedule
import com.norririx.codescan.handyqr.dmob.RdyMobInit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.ActivityUtils
import unnamed.AdSettings
import unnamed.HdyStartAgainBinding

class HdyStartAgain: BaseActivity() {

    /**
     * Cleared only right before finish(), so an open ad whose load completes afterwards is not
     * shown.
     */
    private var active: Boolean = true
    private var adShown: Boolean = false
    /**
     * Starts true and is set false only by startTimer, so the LOAD_FAILURE retry in checkLoadMob
     * runs only between startTimer and either stopTimer or the timer's onFinish.
     */
    private var timerStopped = true
    /**
     * The first read of binding inflates the layout and sets it as the content view, so the first
     * access, such as binding.container in initData, also puts the screen up.
     */
    private val binding: HdyStartAgainBinding by lazy { HdyStartAgainBinding.inflate(layoutInflater).also { setContentView(it.root) }}

    /**
     * Loads the hot-start open ad and acts on each schedule its callback reports; it returns at
     * once after an ad has shown.
     */
    private fun checkLoadMob(){
        if (adShown) return
        MobMgrOpen.getInstance().load(this, MidMobEnum.OP_SPLASH_HOT) { loadSchedule ->
            when(loadSchedule){
                MobSchedule.EMPTY -> {
                    // With no open ad available, an interstitial is loaded, and its callback
                    // closes the screen through checkShowStartMain.
                    MobMgrInter.getInstance().loadMob(this, MidMobEnum.IT_MORE) {
                        checkShowStartMain()
                    }
                }
                MobSchedule.LOAD_COMPLETE -> {
                    if (!active) return@load
                    MobMgrOpen.getInstance().show(this, MidMobEnum.OP_SPLASH_HOT) { showSchedule ->
                        when(showSchedule){
                            MobSchedule.SHOW_COMPLETE -> {
                                // Marking the ad shown stops the tick and finish paths from
                                // showing it again, and stopping the timer also ends the retry
                                // loop.
                                adShown = true
                                stopTimer()
                            }
                            MobSchedule.CLOSE -> {
                                // After the ad closes, a 1200 ms wait runs in the lifecycle scope
                                // before moving on; lifecycleScope cancels it if the activity is
                                // destroyed first.
                                lifecycleScope.launch {
                                    delay(1200L)
                                    goToMainAndFinish()
                                }
                            }
                            else -> {}
                        }
                    }
                }
                MobSchedule.LOAD_FAILURE -> {
                    // 计时仍在进行时, 2秒后重试加载
                    binding.container.postDelayed({ if(!timerStopped) checkLoadMob() }, 2000)
                }
                else -> {}
            }
        }
    }

    /**
     * Leaves the screen without an open ad: HdyMain is opened if it is not already in the stack,
     * and a ready interstitial is shown only when no open ad has appeared.
     */
    private fun checkShowStartMain(){
        // The timeout timer is stopped so no later tick shows an ad from this finished screen.
        timeOutTimer.cancel()
        if (!ActivityUtils.isActivityExistsInStack(HdyMain::class.java)) startNextAct(HdyMain::class.java)
        if (!adShown) {
            // 检查插页
            if (MobMgrInter.getInstance().isAdAvailable()) MobMgrInter.getInstance().showMob(this, MidMobEnum.IT_MORE, false) {  }
        }
        active = false
        finish()
    }

    /**
     * The install referrer check runs first, and startTimer precedes checkLoadMob so that a quick
     * load failure already sees timerStopped as false and retries.
     */
    private fun initMobAndStart(){
        RdyMobInit.getInstance().checkInstallReferrer(application.applicationContext)
        startTimer()
        checkLoadMob()
    }

    private fun goToMainAndFinish(){
        // If a restart is held, the flag is cleared instead of launching HdyMain, and the
        // activity still finishes.
        if (AdSettings.isRestarting()) AdSettings.setRestarting(false)
        else {
            if (!ActivityUtils.isActivityExistsInStack(HdyMain::class.java)) startNextAct(HdyMain::class.java)
        }
        active = false
        finish()
    }

    /**
     * Counts down 12000 ms in 1000 ms ticks; for example, a tick with 6000 ms left sets progress
     * to (12000 - 6000) / 120 = 50.
     */
    private val timeOutTimer = object : CountDownTimer(12000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            // Progress runs from 0 at 12000 ms left to 100 at the end of the 12000 ms timer;
            // stopTimer jumps it to 98.
            binding.progressBar.progress = ((12000 - millisUntilFinished) / 120).toInt()
            if (millisUntilFinished < 5000L) { // 剩余不足5秒时展示热启动广告
                if (adShown) return
                // Every tick under 5000 ms repeats this until adShown is set; when no open ad can
                // show, showBackCacheMob on the interstitial manager is called instead.
                if (MobMgrOpen.getInstance().canShow()) {
                    MobMgrOpen.getInstance().show(
                        this@HdyStartAgain,
                        MidMobEnum.OP_SPLASH_HOT
                    ) { showSchedule ->
                        when (showSchedule) {
                            MobSchedule.SHOW_COMPLETE -> {
                                adShown = true
                                stopTimer()
                            }

                            MobSchedule.CLOSE -> {
                                lifecycleScope.launch {
                                    delay(1200L)
                                    goToMainAndFinish()
                                }
                            }

                            else -> {}
                        }
                    }
                } else {
                    MobMgrInter.getInstance().showBackCacheMob(this@HdyStartAgain)
                }
            }
        }

        // When the countdown ends, one last attempt waits until the activity is at least RESUMED
        // and then one more second before trying the open ad.
        override fun onFinish() {
            timerStopped = true
            lifecycleScope.launch {
                lifecycle.withStateAtLeast(Lifecycle.State.RESUMED){
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (adShown) return@postDelayed
                        if (MobMgrOpen.getInstance().canShow()) {
                            MobMgrOpen.getInstance().show(
                                this@HdyStartAgain,
                                MidMobEnum.OP_SPLASH_HOT
                            ) { showSchedule ->
                                when (showSchedule) {
                                    // The timer is not stopped here, unlike the other show paths,
                                    // because it has already finished.
                                    MobSchedule.SHOW_COMPLETE -> {
                                        adShown = true
                                    }

                                    MobSchedule.CLOSE -> {
                                        lifecycleScope.launch {
                                            delay(1200L)
                                            goToMainAndFinish()
                                        }
                                    }

                                    // A failed show, like having no ready ad, still leaves the
                                    // screen through checkShowStartMain, so the finish path always
                                    // ends the screen unless an ad shows.
                                    MobSchedule.SHOW_FAILURE -> {
                                        checkShowStartMain()
                                    }
                                    else -> {}
                                }
                            }
                        } else {
                            checkShowStartMain()
                        }
                    }, 1000L)
                }
            }
        }
    }
    /**
     * Cancels the countdown so no later tick tries another ad, and sets progress close to full
     * while the ad is on screen.
     */
    private fun stopTimer(){
        timeOutTimer.cancel()
        timerStopped = true
        binding.progressBar.progress = 98
    }
    private fun startTimer(){
        timeOutTimer.start()
        timerStopped = false
    }

    /**
     * Posting to the container defers the start to the view's message queue, after the binding
     * access has set the layout.
     */
    override fun initData() {
        binding.container.post { initMobAndStart() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The start-again active flag covers exactly this activity's life, from onCreate to onDestroy.
        AdSettings.setStartAgainActive(true)
    }

    override fun onDestroy() {
        AdSettings.setStartAgainActive(false)
        super.onDestroy()
    }

    override fun dismissWithAd() { }
}
