/*
 * Shows a QR code for a saved record and lets the user copy its text, download the image or share
 * it, while managing ads around the screen. initData reads a record id from the intent extras and
 * loads that record from Room, or the latest created record when no id is given, then fills the
 * views. preCreate asks MobMgrInter to check its ad, and onResume starts the native ad cycle. In
 * that cycle checkShowNative, the countdown timer and a one-second retry call one another, and
 * onStop cancels the timer.
 */
package com.norririx.codescan.handyqr.hdact

import android.graphics.Bitmap
import android.os.CountDownTimer
import com.blankj.utilcode.util.ClipboardUtils
import com.king.zxing.util.CodeUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.norririx.codescan.handyqr.bs.AppValue.CodeSaveTypeEnum
import com.norririx.codescan.handyqr.bs.BaseActivity
import com.norririx.codescan.handyqr.dmob.MidMobEnum
import com.norririx.codescan.handyqr.dmob.MobMgrInter
import com.norririx.codescan.handyqr.dmob.MobMgrNative
import com.norririx.codescan.handyqr.dmob.NativeShowEnum
import com.norririx.codescan.handyqr.entity.SaveQrEntity
import com.norririx.codescan.handyqr.rm.HandyRoomHelper
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivityHdyCreateResultBinding
import unnamed.AdConfig
import unnamed.ShareHelper
import unnamed.hide
import unnamed.show
import unnamed.saveToGallery
import unnamed.throttleClick

class HdyCreateResult : BaseActivity() {

    /**
     * Inflated on first access, which also sets the content view, so the layout is attached the
     * first time any view is touched.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityHdyCreateResultBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    /**
     * Zero means no native ad has been shown on this screen yet; a shown ad also sets this value,
     * which stops HIDE_VIEW from hiding the ad layout.
     */
    private var lastShownTime = 0L

    /**
     * Ticks are ignored: the timer only waits countdownMillis once, then runs the check again.
     */
    private val refreshTimer = object : CountDownTimer(AdConfig.countdownMillis, 1000L) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            checkShowNative()
        }
    }

    override fun initData() {
        binding.ivBack.throttleClick {
            dismissWithAd()
        }
        binding.ivScan.throttleClick {
            startNextAct(HdyScan::class.java)
            finish()
        }
        // When the extra is null or empty, the newest S_CREATE record is used instead; if no
        // record is found, the views stay as inflated.
        lifecycleScope.launch {
            val findId = intent?.extras?.getString("bundle_key_find_id")
            val saveQrEntity = if (!findId.isNullOrEmpty())
                HandyRoomHelper.dao().getById(findId)
            else
                HandyRoomHelper.dao().getLatestByType(CodeSaveTypeEnum.S_CREATE.value)
            if (saveQrEntity != null) {
                setSaveQrData2View(saveQrEntity)
            }
        }
    }

    override fun preCreate() {
        MobMgrInter.getInstance().checkShowMob(this, MidMobEnum.IT_CREATE_REPORT)
    }

    override fun onDestroy() {
        binding.mobNative.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        checkShowNative()
    }

    // Shows the native ad once the show interval has passed, otherwise waits for the timer.
    private fun checkShowNative() {
        // No check while the screen is stopped or gone: a retry or countdown that ends then stops
        // here, and onResume checks again.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        // For example, with an interval of 30000 ms and an ad shown 10000 ms ago, the else branch
        // only restarts the countdown.
        if (System.currentTimeMillis() - lastShownTime > AdConfig.intervalMillis) {
            MobMgrNative.getInstance().checkShowMob(this, MidMobEnum.NT_CREATE_REPORT,
                binding.mobNative) {
                when (it) {
                    NativeShowEnum.SHOW_COMPLETE -> {
                        lastShownTime = System.currentTimeMillis()
                        binding.layoutMobView.show()
                    }
                    NativeShowEnum.HIDE_VIEW -> {
                        if (lastShownTime == 0L) {
                            binding.layoutMobView.hide()
                        }
                    }
                    NativeShowEnum.LOADING_RETRY -> {
                        // The retry goes back through the lifecycle check, so it stops quietly if
                        // the screen has been stopped by then.
                        lifecycleScope.launch {
                            delay(1000L)
                            checkShowNative()
                        }
                    }
                    else -> {
                        // Cancelling before starting keeps a single countdown running, so checks
                        // never stack up.
                        refreshTimer.cancel()
                        refreshTimer.start()
                    }
                }
            }
        } else {
            refreshTimer.cancel()
            refreshTimer.start()
        }
    }

    override fun onStop() {
        refreshTimer.cancel()
        super.onStop()
    }

    private fun setSaveQrData2View(data: SaveQrEntity) {
        // Download and share are wired only when a bitmap was produced, while copy is always
        // wired.
        CodeUtils.createQRCode(data.contentText, 600)?.let { bitmap ->
            binding.ivQrCode.setImageBitmap(bitmap)
            binding.tvDownload.throttleClick {
                bitmap.saveToGallery(Bitmap.CompressFormat.JPEG)
                showToast("Download successfully")
            }
            binding.tvShare.throttleClick {
                ShareHelper.shareQrBitmap(this, bitmap, data.id)
            }
        }
        binding.ivTypeIcon.setImageResource(data.getTypeIcon())
        binding.tvContent.text = data.contentText
        binding.tvCopy.throttleClick {
            ClipboardUtils.copyText(data.contentText)
            showToast("Copied")
        }
    }

}
