/*
 * Splash screen that gathers ad consent, loads and shows a splash ad, and otherwise moves on to
 * HdyMain after a 15-second countdown. Control runs from initData to startConsent, and from there,
 * through either the consent callback or an immediate permission check, to startLoad. startLoad
 * starts the countdown and the ad load. The ad callbacks and the timer share the flags
 * splashShown, active and timerStopped to decide who leaves the screen. Leaving always goes
 * through goToMain or exitSplash, and both finish the activity.
 */
package com.norririx.codescan.handyqr.hdact

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.norririx.codescan.handyqr.bs.BaseActivity
import com.norririx.codescan.handyqr.dmob.MidMobEnum
import com.norririx.codescan.handyqr.dmob.MobMgrInter
import com.norririx.codescan.handyqr.dmob.MobMgrOpen
import com.norririx.codescan.handyqr.dmob.MobSchedule
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.NetworkUtils
import com.google.android.ump.FormError
import unnamed.ActivityHdyStartBinding
import unnamed.AdSettings
import unnamed.GoogleMobileAdsConsentManager
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.LazyThreadSafetyMode

class HdyStart : BaseActivity() {
    /**
     * The first access inflates the layout and also installs it as the content view, so the layout
     * appears only once something touches binding.
     */
    private val binding: ActivityHdyStartBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityHdyStartBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
    var splashShown = false
    /**
     * Both the consent callback and the canRequestAds check can reach startLoad; this flag lets
     * only the first call through.
     */
    private val loadStarted = AtomicBoolean(false)

    /**
     * Cleared when leaving, so an ad load that completes later does not show over a finished
     * activity.
     */
    private var active = true

    /**
     * Starts true and becomes false only in startTimer; load-failure retries continue only while
     * it is false.
     */
    private var timerStopped = true
    private val timeOutTimer = object : CountDownTimer(15000, 1000) {
        override fun onFinish() {
            timerStopped = true
            lifecycleScope.launch {
                lifecycle.withResumed {
                    // After the countdown ends, waits until the activity is resumed plus one more
                    // second, then either shows the splash ad or goes to the main screen.
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (splashShown) return@postDelayed
                        if (MobMgrOpen.getInstance().canShow()) {
                            MobMgrOpen.getInstance().show(this@HdyStart, MidMobEnum.OP_SPLASH) { event ->
                                when (event) {
                                    MobSchedule.SHOW_COMPLETE -> { splashShown = true }
                                    MobSchedule.SHOW_FAILURE -> { navigateToMain() }
                                    MobSchedule.CLOSE -> {
                                        lifecycleScope.launch {
                                            delay(1500)
                                            proceedToMain()
                                        }
                                    }
                                    else -> {}
                                }
                            }
                        } else navigateToMain()
                    }, 1000)
                }
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            // The first three seconds of ticks leave the bar alone. Example: with 9000 ms left,
            // (15000 - 9000) / 160 gives 37; with 1000 ms left, it gives 87.
            if (millisUntilFinished > 12000) return
            binding.progressBar.progress = ((15000 - millisUntilFinished) / 160).toInt()
            // In the last six seconds, each tick tries to show the splash ad until one is shown.
            // Otherwise, if the ad settings report ready and the network is connected, it leaves
            // at once.
            if (millisUntilFinished < 6000) {
                if (splashShown) return
                if (MobMgrOpen.getInstance().canShow()) MobMgrOpen.getInstance().show(this@HdyStart, MidMobEnum.OP_SPLASH) { event ->
                    when (event) {
                        MobSchedule.SHOW_COMPLETE -> {
                            splashShown = true
                            onShowComplete()
                        }
                        MobSchedule.CLOSE -> {
                           lifecycleScope.launch {
                                delay(1200)
                                proceedToMain()
                            }
                        }
                        else -> {}
                    }
                } else if (AdSettings.isMobReady() && NetworkUtils.isConnected()) {
                   onShowComplete()
                    proceedToMain()
                }
            }
        }
    }

    override fun initData() {
        // Posting defers consent work until the splash view is attached, after binding has set the
        // content view.
        binding.splashView.post { startConsent() }
    }

    private fun startConsent() {
        binding.progressBar.progress = 10
        binding.progressBar.postDelayed({ bumpProgress() }, 1000)
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(applicationContext)
        googleMobileAdsConsentManager.gatherConsent(this) { consentError -> onConsentResult(consentError) }
        // When consent already allows ads, loading starts without waiting for the form callback;
        // the later callback then does nothing because of loadStarted.
        if (googleMobileAdsConsentManager.canRequestAds) {
            startLoad()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        installSplashScreen()
        super.onCreate(savedInstanceState)
        AdSettings.setSplashActive(true)
    }

    override fun dismissWithAd() {}

    private fun bumpProgress() {
        // Moves the bar to 15 only if loading has not begun by the time this runs, one second
        // after startConsent.
        if (!loadStarted.get()) {
            binding.progressBar.progress = 15
        }
    }

    /**
     * Any consent error is ignored, and loading starts regardless.
     */
    private fun onConsentResult(error: FormError?) { startLoad() }

    private fun startLoad() {
        if (loadStarted.getAndSet(true)) return
        startTimer()
        checkLoadMob()
    }

    private fun checkLoadMob() {
        if (splashShown) return
        MobMgrOpen.getInstance().load(this, MidMobEnum.OP_SPLASH) { event ->
            when (event) {
                MobSchedule.LOAD_COMPLETE -> {
                    if (!active) return@load
                    MobMgrOpen.getInstance().show(this, MidMobEnum.OP_SPLASH) { showEvent ->
                        when (showEvent) {
                            MobSchedule.SHOW_COMPLETE -> {
                                splashShown = true
                                onShowComplete()
                            }
                            MobSchedule.CLOSE -> {
                               lifecycleScope.launch {
                                    delay(1200)
                                    proceedToMain()
                                }
                            }
                            else -> {}
                        }
                    }
                }
                // With no splash ad available, an interstitial load is requested and its callback
                // opens the main screen.
                MobSchedule.EMPTY -> {
                    MobMgrInter.getInstance().loadMob(this, MidMobEnum.IT_MORE) { navigateToMain() }
                }
                MobSchedule.LOAD_FAILURE -> {
                    // Retries every 1.5 seconds until stopTimer or the countdown's end sets
                    // timerStopped.
                    binding.splashView.postDelayed({ if (!timerStopped) checkLoadMobAgain() }, 1500)
                }
                else -> {}
            }
        }
    }

    private fun checkLoadMobAgain() { checkLoadMob() }

    private fun navigateToMain() { goToMain() }

    private fun proceedToMain() { exitSplash() }

    private fun onShowComplete() { stopTimer() }

    private fun goToMain() {
        // The timeout timer is stopped here too, so no later tick opens the main screen again.
        timeOutTimer.cancel()
        startNextAct(HdyMain::class.java)
        // An interstitial is offered only when no splash ad was shown.
        if (!splashShown && MobMgrInter.getInstance().isAdAvailable()) MobMgrInter.getInstance().checkShowMob(this, MidMobEnum.IT_MORE)
        active = false
        finish()
    }

    private fun exitSplash() {
        // When the splash only covers a return to a screen underneath, no main screen is started
        // here; the flag is just cleared before finishing.
        if (AdSettings.isRestarting()) AdSettings.setRestarting(false)
        else startNextAct(HdyMain::class.java)
        active = false
        finish()
    }

    private fun stopTimer() {
        timeOutTimer.cancel()
        timerStopped = true
        // Jumps the bar near full once the splash ad is showing.
        binding.progressBar.progress = 98
    }

    private fun startTimer() {
        timeOutTimer.start()
        timerStopped = false
    }

    override fun onDestroy() {
        // Clears the splash-active flag that onCreate set.
        AdSettings.setSplashActive(false)
        super.onDestroy()
    }
}
