/*
 * Shows a saved contact-card QR record and manages the screen's ads. initData loads the record
 * named by the intent's id, or else the latest card-type record, parses it as a vCard, draws it,
 * and wires the save, share and copy buttons. checkShowNative drives the native ad slot: onResume
 * triggers it, a loading retry re-runs it after a second, and the idle countdown re-runs it when
 * it finishes. lastShowTime is shared between these paths. preCreate requests an interstitial for
 * this screen.
 */
package com.norririx.codescan.handyqr.hdact

import android.graphics.Bitmap
import android.os.CountDownTimer
import com.blankj.utilcode.util.ClipboardUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.norririx.codescan.handyqr.bs.AppValue
import com.norririx.codescan.handyqr.bs.BaseActivity
import com.norririx.codescan.handyqr.dmob.MidMobEnum
import com.norririx.codescan.handyqr.dmob.MobMgrInter
import com.norririx.codescan.handyqr.dmob.MobMgrNative
import com.norririx.codescan.handyqr.dmob.NativeShowEnum
import com.norririx.codescan.handyqr.entity.SaveQrEntity
import com.norririx.codescan.handyqr.rm.HandyRoomHelper
import unnamed.AdConfig
import unnamed.CardResultBinding
import unnamed.ShareHelper
import unnamed.VCardContact
import unnamed.hide
import unnamed.show
import unnamed.saveToGallery
import unnamed.throttleClick
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode

class HdyCardResult : BaseActivity() {

    /**
     * The first access inflates the layout and sets it as the content view, so whichever method
     * touches binding first installs the screen. SYNCHRONIZED ensures a concurrent first access
     * inflates only once.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        CardResultBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    // ── 广告相关 ──────────────────────────────────────────
    private var lastShowTime = 0L

    /**
     * Its ticks do nothing. Only the finish matters, which re-checks the ad slot after an idle
     * period.
     */
    private val idleTimer = object : CountDownTimer(
        AdConfig.countdownMillis, 1000
    ) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() = checkShowNative()
    }

    override fun initData() {
        binding.btnBack.throttleClick {
            dismissWithAd()
        }
        lifecycleScope.launch {

            // An empty id counts as missing, so it falls back to the latest saved card record.
            val findId =
                intent?.extras?.getString("bundle_key_find_id")?.takeIf { it.isNotEmpty() }
            val savedQr = if (findId != null) {
                HandyRoomHelper.dao().getById(findId)
            } else {
                HandyRoomHelper.dao().getLatestByType(AppValue.CodeSaveTypeEnum.S_CARD.value)
            }
            // If no record is found, the views stay unfilled and no button except back gets a
            // handler.
            savedQr?.let { setSaveQrData2View(it) }
        }
    }

    override fun preCreate() {
        // 插屏广告
        MobMgrInter.getInstance().checkShowMob(this, MidMobEnum.IT_CARD_REPORT)
    }

    override fun onDestroy() {
        // The native ad view is released before the activity's own teardown runs.
        binding.mobNative.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        checkShowNative()
    }

    override fun onStop() {
        // Cancelling here stops the countdown from firing while the screen is hidden. onResume
        // checks again.
        idleTimer.cancel()
        super.onStop()
    }

    private fun checkShowNative() {
        // No check while the screen is stopped or gone: a retry or countdown that ends then stops
        // here, and onResume checks again.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        // For example, with an interval of 30000 ms and a show at t=0, a check at t=20000 only
        // restarts the countdown, while one at t=31000 asks for a new ad. Because lastShowTime
        // starts at 0, the first check passes.
        if (System.currentTimeMillis() - lastShowTime > AdConfig.intervalMillis) {
            MobMgrNative.getInstance().checkShowMob(
                this,
                MidMobEnum.NT_CARD_REPORT,
                binding.mobNative,
                true
            ) { showEnum ->
                when (showEnum) {
                    NativeShowEnum.SHOW_COMPLETE -> {
                        // This time gates the next request and stops HIDE_VIEW from hiding a slot
                        // that has already shown an ad.
                        lastShowTime = System.currentTimeMillis()
                        binding.layoutMobView.show()
                    }

                    NativeShowEnum.LOADING_RETRY -> {
                        // 1秒后重试
                        lifecycleScope.launch {
                            // The retry runs in lifecycleScope, so it dies with the activity.
                            delay(1000)
                            checkShowNative()
                        }
                    }

                    NativeShowEnum.HIDE_VIEW -> {
                        // 从未展示过广告时才隐藏
                        if (lastShowTime == 0L) {
                            binding.layoutMobView.hide()
                        }
                    }

                    else -> {
                        // 默认：重启计时器
                        idleTimer.cancel()
                        // Cancelling first makes the countdown restart from its full length
                        // instead of two running at once.
                        idleTimer.start()
                    }
                }
            }
        } else {
            idleTimer.cancel()
            idleTimer.start()
        }
    }

    private fun setSaveQrData2View(saveQr: SaveQrEntity) {
        // Content that doesn't parse as a vCard leaves the screen unfilled and wires no buttons,
        // copy included.
        val vCardContact = VCardContact.Companion().parse(saveQr.contentText) ?: return
        binding.qrView.setData(
            vCardContact.nickname.orEmpty(),
            vCardContact.organization.orEmpty(),
            vCardContact.phone.orEmpty(),
            vCardContact.email.orEmpty(),
            saveQr.qrTid,
        )
        val vCardBitmap = binding.qrView.vCardBitmap
        // Save and share need the rendered bitmap. Copy below is wired whenever parsing succeeded
        // and uses the stored raw text.
        if (vCardBitmap != null) {
            binding.btnSave.throttleClick {
                vCardBitmap.saveToGallery(Bitmap.CompressFormat.JPEG)
                showToast("Download successfully")
            }
            binding.btnShare.throttleClick {
                ShareHelper.shareQrBitmap(this, vCardBitmap, saveQr.id)
            }
        }
        binding.btnCopy.throttleClick {
            ClipboardUtils.copyText(saveQr.contentText)
            showToast("Copied")
        }
    }
}
