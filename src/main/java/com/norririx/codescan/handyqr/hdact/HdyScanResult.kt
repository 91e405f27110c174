/*
 * Shows one saved scan record as a QR image and its text, with buttons to download, open, copy, go
 * to HdyCreate1 or leave through dismissWithAd. initData loads the record on lifecycleScope and
 * binds it through setSaveQrData2View. The mobNative slot is checked on every resume.
 * checkShowNative either calls MobMgrNative or restarts resultTimer, whose finish calls it again,
 * so checks repeat while the screen is started. onStop cancels the timer and onDestroy destroys
 * the view.
 */
package com.norririx.codescan.handyqr.hdact

import android.graphics.Bitmap
import android.os.CountDownTimer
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.ClipboardUtils
import com.king.zxing.util.CodeUtils
import unnamed.AdConfig
import unnamed.IntentUtils
import unnamed.ResultBinding
import unnamed.hide
import unnamed.show
import unnamed.saveToGallery
import unnamed.throttleClick

class HdyScanResult : BaseActivity() {
    /**
     * The first access inflates the layout and sets it as content, so whatever touches binding
     * first attaches the screen.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ResultBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    override fun preCreate() {
        MobMgrInter.getInstance().checkShowMob(this@HdyScanResult, MidMobEnum.IT_SCAN_REPORT)
    }

    /**
     * Zero means no SHOW_COMPLETE has arrived yet, which lets the interval check pass and
     * HIDE_VIEW hide the container.
     */
    private var lastShowTime = 0L
    /**
     * Only onFinish matters: it re-runs checkShowNative once countdownMillis have passed since the
     * last restart.
     */
    private val resultTimer = object : CountDownTimer(AdConfig.countdownMillis, 1000) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            checkShowNative()
        }
    }

    override fun initData() {
        binding.ivBack.throttleClick {
            dismissWithAd()
        }
        binding.ivCreate.throttleClick {
            startNextAct(HdyCreate1::class.java)
            finish()
        }
        lifecycleScope.launch {
            val findId = intent?.extras?.getString("bundle_key_find_id")

            // A missing or empty id falls back to the newest S_SCAN record; a null result leaves
            // the views unbound.
            val entity = if (!findId.isNullOrEmpty()) {
                HandyRoomHelper.dao().getById(findId)
            } else {
                HandyRoomHelper.dao().getLatestByType(AppValue.CodeSaveTypeEnum.S_SCAN.value)
            }
            entity?.let(::setSaveQrData2View)
        }
    }

    private fun setSaveQrData2View(entity: SaveQrEntity) {
        // If no bitmap comes back, the image and download button stay unset, but the text and
        // other buttons are still bound.
        CodeUtils.createQRCode(
            entity.contentText, 600
        )?.let { bitmap ->
            binding.ivQrCode.setImageBitmap(bitmap)
            binding.tvDownload.throttleClick {
                bitmap.saveToGallery(Bitmap.CompressFormat.JPEG)
                showToast("Download successfully")
            }
        }

        binding.tvContent.text = entity.contentText
        binding.tvOpen.throttleClick {
            startActivity(IntentUtils.getViewUrlIntent(entity.contentText))
        }
        binding.tvCopy.throttleClick {
            ClipboardUtils.copyText(entity.contentText)
            showToast("Copied")
        }
    }

    override fun onDestroy() {
        // Releases the native view before the base class tears the activity down.
        binding.mobNative.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Each resume restarts the check cycle that onStop broke off by cancelling the timer.
        checkShowNative()
    }

    override fun onStop() {
        resultTimer.cancel()
        super.onStop()
    }

    private fun checkShowNative() {
        // No check while the screen is stopped or gone: a retry or countdown that ends then stops
        // here, and onResume checks again.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        // Example: interval 30000, last shown at 100000, now 120000; 20000 is not above 30000, so
        // the timer restarts. A zero lastShowTime always passes.
        if (System.currentTimeMillis() - lastShowTime > AdConfig.intervalMillis) {
            MobMgrNative.getInstance().checkShowMob(
                this,
                MidMobEnum.NT_CREATE_REPORT,
                binding.mobNative
            ) { statusEnum ->
                when (statusEnum) {
                    NativeShowEnum.LOADING_RETRY -> {
                        // Runs on lifecycleScope, so the one-second retry is dropped on destroy.
                        lifecycleScope.launch {
                            delay(1000)
                            checkShowNative()
                        }
                    }

                    NativeShowEnum.HIDE_VIEW -> {
                        // 广告从未展示过时隐藏广告容器
                        if (lastShowTime == 0L) {
                            binding.layoutMobView.hide()
                        }
                    }

                    // Stamping the time makes checks within the interval only restart the
                    // countdown.
                    NativeShowEnum.SHOW_COMPLETE -> { lastShowTime = System.currentTimeMillis(); binding.layoutMobView.show() }
                    else -> {
                        // Cancel before start so only one countdown is ever pending.
                        resultTimer.cancel()
                        resultTimer.start()
                    }
                }
            }
        } else {
            resultTimer.cancel()
            resultTimer.start()
        }
    }
}
