package com.norririx.codescan.handyqr.hdact

import android.os.CountDownTimer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.norririx.codescan.handyqr.bs.AppValue.CodeSaveTypeEnum
import com.norririx.codescan.handyqr.bs.BaseActivity
import com.norririx.codescan.handyqr.dmob.MidMobEnum
import com.norririx.codescan.handyqr.dmob.MobMgrInter
import com.norririx.codescan.handyqr.dmob.MobMgrNative
import com.norririx.codescan.handyqr.dmob.NativeShowEnum
import com.norririx.codescan.handyqr.easyapi.aoi.HandyMidServer
import com.norririx.codescan.handyqr.entity.SaveQrEntity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivityHdyCard2Binding
import unnamed.AdConfig
import unnamed.VCardContact
import unnamed.hide
import unnamed.show
import unnamed.throttleClick

/**
 * Business-card form: the template chosen in HdyCard1 arrives as "bundle_key_vcard_tid"; Create
 * saves the details as a vCard (S_CARD, qrTid = template) and opens HdyCardResult.
 */
class HdyCard2 : BaseActivity() {

    /**
     * The first access inflates and calls setContentView, so the content view appears when
     * initData first touches binding.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityHdyCard2Binding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Template 1 is used when the extra is missing.
     */
    private var cardType = 1
    private var lastShowTime = 0L

    /**
     * Each finish checks the native slot again. checkShowNative restarts it, so it repeats while
     * the screen is started.
     */
    private val countDownTimer = object : CountDownTimer(AdConfig.countdownMillis, 1000L) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            checkShowNative()
        }
    }

    override fun initData() {
        cardType = intent?.extras?.getInt("bundle_key_vcard_tid", 1) ?: 1
        binding.ivBack.throttleClick { dismissWithAd() }
        binding.btnCreate.throttleClick { createCard() }
    }

    private fun createCard() {
        // Only the name is required. Organization, email and phone may be empty.
        val name = binding.etName.text.toString().trim()
        if (name.isEmpty()) {
            showToast("Please enter a name")
            return
        }
        // The name goes into NICKNAME (3rd argument), which HdyCardResult reads back as the name.
        val vCard = VCardContact(
            null, null, name, binding.etOrganization.text.toString().trim(), null,
            binding.etEmail.text.toString().trim(), null, null, null, null, null,
            binding.etPhone.text.toString().trim(), null, null, null, null, null, null, null, null
        ).toVCardString()
        // Disabled so a second tap cannot save the card twice. It is never re-enabled because the
        // screen finishes.
        binding.btnCreate.isEnabled = false
        lifecycleScope.launch {
            // saveQrData keeps qrTid as the template; saveQrDataByCheckTid would overwrite it.
            SaveQrEntity(
                contentText = vCard,
                saveType = CodeSaveTypeEnum.S_CARD.value,
                qrTid = cardType
            ).saveQrData()
            MobMgrInter.getInstance().checkShowMob(this@HdyCard2, MidMobEnum.IT_CARD)
            // The result screen is started before finish, so the user lands on it rather than on
            // the screen below.
            startNextAct(HdyCardResult::class.java)
            HandyMidServer.getInstance().postEventScreen("card_report")
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        checkShowNative()
    }

    override fun onStop() {
        // Stops the refresh loop while the screen is not visible; onResume starts it again.
        countDownTimer.cancel()
        super.onStop()
    }

    override fun onDestroy() {
        // Releases the native ad held by the view when the screen goes away.
        binding.mobNative.destroy()
        super.onDestroy()
    }

    private fun checkShowNative() {
        // No check while the screen is stopped or gone: a retry or countdown that ends then stops
        // here, and onResume checks again.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        // Limits native checks to one per AdConfig.intervalMillis after a shown ad. Inside the
        // window it only waits for the countdown.
        if (System.currentTimeMillis() - lastShowTime > AdConfig.intervalMillis) {
            MobMgrNative.getInstance().checkShowMob(this, MidMobEnum.NT_CARD, binding.mobNative) {
                when (it) {
                    NativeShowEnum.SHOW_COMPLETE -> {
                        // Set only on SHOW_COMPLETE, so the interval counts from the last ad
                        // actually shown.
                        lastShowTime = System.currentTimeMillis()
                        binding.layoutMobView.show()
                    }
                    NativeShowEnum.HIDE_VIEW -> {
                        // Collapse the slot only if no ad has been shown on this screen yet.
                        if (lastShowTime == 0L) binding.layoutMobView.hide()
                    }
                    NativeShowEnum.LOADING_RETRY -> {
                        lifecycleScope.launch {
                            // A retry waits one second, then re-enters the started-state and
                            // interval checks.
                            delay(1000L)
                            checkShowNative()
                        }
                    }
                    else -> {
                        // Cancel then start makes the countdown begin again at its full length.
                        countDownTimer.cancel()
                        countDownTimer.start()
                    }
                }
            }
        } else {
            countDownTimer.cancel()
            countDownTimer.start()
        }
    }
}
