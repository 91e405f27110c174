package com.norririx.codescan.handyqr.hdact

import android.graphics.Bitmap
import android.os.CountDownTimer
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
import unnamed.QrCodeHelper
import unnamed.ShareHelper
import unnamed.clickWithAnima0
import unnamed.copyToClipboard
import unnamed.gone
import unnamed.saveToGallery

class HdyCreateResult : BaseActivity() {

    /**
     * Inflating the binding also sets it as the content view, so the first access to binding must
     * happen before any view is used.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityHdyCreateResultBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    private var lastShownTime = 0L

    private val refreshTimer = object : CountDownTimer(AdConfig.getNativeRefreshTime(), 1000L) {
        override fun onTick(l: Long) {}
        override fun onFinish() {
            checkShowNative()
        }
    }

    override fun initLayoutView() {
        binding.ivBack.clickWithAnima0 {
            dismissWithAd()
        }
        binding.ivScan.clickWithAnima0 {
            startNextAct(HdyScan::class.java)
            finish()
        }
        lifecycleScope.launch {
            val findId = intent?.extras?.getString("bundle_key_find_id")
            // An explicit id from the extras wins; without one, the most recently created code is
            // shown instead.
            val saveQrEntity = if (!findId.isNullOrEmpty())
                HandyRoomHelper.getSaveQrDao().findById(findId)
            else
                HandyRoomHelper.getSaveQrDao().findLastByType(CodeSaveTypeEnum.S_CREATE.type)
            // If no saved record is found, the views keep their layout defaults.
            if (saveQrEntity != null) {
                setSaveQrData2View(saveQrEntity)
            }
        }
    }

    override fun preCreate() {
        MobMgrInter.getLazyInstance().showMob(this, MidMobEnum.IT_CREATE_REPORT)
    }

    override fun onDestroy() {
        binding.mobNative.release()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        checkShowNative()
    }

    // Shows the native ad once the show interval has passed, otherwise waits for the timer.
    private fun checkShowNative() {
        // The interval is measured from the last completed show; lastShownTime starts at 0, so the
        // first check always passes.
        if (System.currentTimeMillis() - lastShownTime > AdConfig.getNativeShowInterval()) {
            MobMgrNative.getLazyInstance().checkShowMob(this, MidMobEnum.NT_CREATE_REPORT,
                binding.mobNative) {
                when (it) {
                    NativeShowEnum.SHOW_COMPLETE -> {
                        lastShownTime = System.currentTimeMillis()
                    }
                    NativeShowEnum.HIDE_VIEW -> {
                        // Only hide the ad container if no native ad has been shown yet, so a
                        // later failed refresh leaves the last shown ad visible.
                        if (lastShownTime == 0L) {
                            binding.layoutMobView.gone()
                        }
                    }
                    NativeShowEnum.LOADING_RETRY -> {
                        // Retry after one second in the activity's lifecycle scope, so the loop
                        // stops once the activity is destroyed.
                        lifecycleScope.launch {
                            delay(1000L)
                            checkShowNative()
                        }
                    }
                    else -> {
                        // Cancel before start so repeated callbacks restart one countdown instead
                        // of stacking timers; onFinish calls checkShowNative again.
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
        // The timer is stopped while not visible; onResume restarts the check.
        refreshTimer.cancel()
        super.onStop()
    }

    private fun setSaveQrData2View(data: SaveQrEntity) {
        // If the bitmap cannot be created, download and share stay without click handlers, while
        // copy still works.
        QrCodeHelper.createQrBitmap(data.contentText, 600)?.let { bitmap ->
            binding.ivQrCode.setImageBitmap(bitmap)
            binding.tvDownload.clickWithAnima0 {
                bitmap.saveToGallery(Bitmap.CompressFormat.JPEG)
                showToast("Download successfully")
            }
            binding.tvShare.clickWithAnima0 {
                ShareHelper.shareQrBitmap(this, bitmap, data.id)
            }
        }
        binding.ivTypeIcon.setImageResource(data.typeIcon)
        binding.tvContent.text = data.contentText
        binding.tvCopy.clickWithAnima0 {
            data.contentText.copyToClipboard()
            showToast("Copied")
        }
    }

}
