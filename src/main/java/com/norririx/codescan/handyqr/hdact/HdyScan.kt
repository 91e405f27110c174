/*
 * Scans QR codes from the live camera preview or from a picked gallery image, saves the decoded
 * text as a scan record, then opens the result screen and finishes. Camera setup waits for camera
 * permission: the first grant builds the scanner, and later grants only switch analysis back on. A
 * native ad view is checked again on each resume, when a countdown timer ends, and in a one-second
 * retry loop, with lastNativeShowTime limiting how often it is requested again. cameraScan stays
 * null until permission is first granted, so every use of it goes through a safe call.
 */
package com.norririx.codescan.handyqr.hdact

import android.Manifest
import android.net.Uri
import android.os.CountDownTimer
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import com.king.camera.scan.BaseCameraScan
import com.king.camera.scan.CameraScan
import com.king.zxing.DecodeFormatManager
import com.king.zxing.util.CodeUtils
import com.norririx.codescan.handyqr.R
import com.norririx.codescan.handyqr.bs.AppValue
import com.norririx.codescan.handyqr.bs.BaseActivity
import com.norririx.codescan.handyqr.dmob.MidMobEnum
import com.norririx.codescan.handyqr.dmob.MobMgrInter
import com.norririx.codescan.handyqr.dmob.MobMgrNative
import com.norririx.codescan.handyqr.dmob.NativeShowEnum
import com.norririx.codescan.handyqr.easyapi.aoi.HandyMidServer
import com.norririx.codescan.handyqr.entity.SaveQrEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.king.camera.scan.AnalyzeResult
import unnamed.AdConfig
import unnamed.AdSettings
import unnamed.BitmapLoader
import com.king.zxing.DecodeConfig
import unnamed.HdyScanBinding
import unnamed.OnPermissionCallback
import unnamed.PermissionRequest
import com.king.zxing.analyze.QRCodeAnalyzer
import com.google.zxing.Result as QrResult
import unnamed.hide
import unnamed.show
import unnamed.throttleClick

class HdyScan : BaseActivity(), CameraScan.OnScanResultCallback<QrResult> {
    /**
     * Inflating also sets the content view, so the layout is attached on the first access of
     * binding, wherever that happens.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        HdyScanBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Built once in onGranted and reused by later grants, the torch toggle and release in
     * onDestroy.
     */
    private var cameraScan: BaseCameraScan<QrResult>? = null

    private var torchOn = false

    /**
     * Wall-clock millis of the last SHOW_COMPLETE; zero means no ad has finished showing on this
     * screen yet, and the HIDE_VIEW branch relies on that.
     */
    private var lastNativeShowTime = 0L

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private val pickMediaLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            onMediaPicked(uri)
        }

    // Re-checks the native ad once the countdown runs out.
    private val adRefreshTimer = object : CountDownTimer(AdConfig.countdownMillis, 1000L) {
        // Only onFinish matters; the one-second ticks are ignored.
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            checkShowNative()
        }
    }

    private fun startCamera() {
        PermissionRequest.with(this)
            .permission(Manifest.permission.CAMERA)
            .request(object : OnPermissionCallback {
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // With doNotAskAgain the system prompt cannot appear again, so the user is
                    // sent to the permission settings screen and this screen closes.
                    if (doNotAskAgain) {
                        startNextAct(HdyPmSetting::class.java)
                        finish()
                    } else {
                        showToast("Please grant permissions to use full functionality!")
                    }
                }

                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        // First grant: build the scanner on the preview view, restricted to
                        // QR-code hints with full-area scanning enabled.
                        if (cameraScan == null) {
                            cameraScan = BaseCameraScan(this@HdyScan, binding.previewView)

                            val decodeConfig = DecodeConfig()
                            decodeConfig.setHints(DecodeFormatManager.QR_CODE_HINTS)
                            decodeConfig.setFullAreaScan(true)

                            cameraScan
                                ?.setPlayBeep(true)
                                ?.setOnScanResultCallback(this@HdyScan)
                                ?.setVibrate(true)
                                ?.setAnalyzeImage(true)
                                ?.setAnalyzer(QRCodeAnalyzer(decodeConfig))
                                ?.startCamera()
                        } else {
                            // The scanner already exists: switch analysis back on, since
                            // onScanResultCallback turns it off, and restart the camera.
                            cameraScan?.setAnalyzeImage(true)?.startCamera()
                        }
                    } else {
                        showToast("Please grant permissions to use full functionality!")
                    }
                }
            })
    }

    /**
     * Sets the media-picking flag before the picker opens; onMediaPicked clears it again.
     */
    private fun pickMedia() {
        AdSettings.setPickingMedia(true)
        pickMediaLauncher.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly,
            ),
        )
    }

    private fun checkShowNative() {
        // No check while the screen is stopped or gone: a retry or countdown that ends then stops
        // here, and onResume checks again.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        // Native ads are re-requested only after AdConfig.intervalMillis has passed since the last
        // completed show; otherwise the countdown is restarted so the check runs again later.
        if (System.currentTimeMillis() - lastNativeShowTime > AdConfig.intervalMillis) {
            MobMgrNative.getInstance()
                .checkShowMob(
                    this,
                    MidMobEnum.NT_SCAN,
                    binding.mobNative,
                ) {
                    when (it) {
                        NativeShowEnum.SHOW_COMPLETE -> {
                            lastNativeShowTime = System.currentTimeMillis()
                            binding.layoutMobView.show()
                        }

                        NativeShowEnum.HIDE_VIEW -> {
                            // Hides the view only if nothing has ever been shown, so an ad that
                            // loaded earlier stays visible when a later request returns HIDE_VIEW.
                            if (lastNativeShowTime == 0L) {
                                binding.layoutMobView.hide()
                            }
                        }

                        NativeShowEnum.LOADING_RETRY -> {
                            // Retries after one second in lifecycleScope; if the screen has
                            // stopped by then, the STARTED check above drops the retry.
                            lifecycleScope.launch {
                                delay(1000L)
                                this@HdyScan.checkShowNative()
                            }
                        }

                        else -> {
                            // Any other outcome restarts the countdown from the full
                            // AdConfig.countdownMillis, and onFinish runs this check again.
                            adRefreshTimer.cancel()
                            adRefreshTimer.start()
                        }
                    }
                }
        } else {
            // For example, with intervalMillis at 30000 and the last show 10000 ms ago, the test
            // 10000 > 30000 fails, so the method waits for the countdown instead.
            adRefreshTimer.cancel()
            adRefreshTimer.start()
        }
    }

    /**
     * Opens the result screen, posts the screen event and finishes only after the save call
     * returns.
     */
    private fun parseAndSaveResult(parseResult: QrResult) = lifecycleScope.launch {
        SaveQrEntity(
            parseResult.text,
            AppValue.CodeSaveTypeEnum.S_SCAN.value,
        ).saveQrDataByCheckTid()

        startNextAct(HdyScanResult::class.java)

        HandyMidServer.getInstance().postEventScreen("scan_report")

        finish()
    }

    private fun onMediaPicked(uri: Uri?) {
        if (uri != null) {
            // Decoding runs on IO. A null bitmap or an image with no code ends silently, and
            // exceptions are only printed.
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val bmp = BitmapLoader.decodeUri(contentResolver, uri) ?: return@launch
                    val ret = CodeUtils.parseCodeResult(bmp) ?: return@launch

                    // Switches back to Main before starting the coroutine that saves and
                    // navigates.
                    withContext(Dispatchers.Main) {
                        parseAndSaveResult(ret)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Runs right after the decode coroutine is launched, not after it completes, and also when
        // the picker was cancelled with a null uri.
        AdSettings.setPickingMedia(false)
    }

    override fun onScanResultCallback(result: AnalyzeResult<QrResult>) {
        // Stops analysis first so later frames cannot deliver duplicate results while the save and
        // navigation run.
        cameraScan?.setAnalyzeImage(false)

        parseAndSaveResult(result.result)
    }

    override fun initData() {
        binding.ivBack.throttleClick {
            dismissWithAd()
        }

        lifecycleScope.launch {
            // Waits half a second, then withStateAtLeast suspends until the screen is resumed.
            delay(500L)

            // Starts the camera once the screen is resumed.
            withStateAtLeast(Lifecycle.State.RESUMED) {
                startCamera()
            }
        }

        binding.previewView.throttleClick {
            // A tap retries only when the scanner was never built, for example after permission
            // was denied.
            if (cameraScan == null) {
                startCamera()
            }
        }

        binding.ivTorch.throttleClick {
            // Picks the icon from the old state, then flips torchOn and passes the new value to
            // the camera.
            if (torchOn)
                it.setImageResource(R.drawable.scan_light_off)
            else
                it.setImageResource(R.drawable.scan_light_on)

            torchOn = !torchOn
            cameraScan?.enableTorch(torchOn)
        }

        binding.ivGallery.throttleClick {
            pickMedia()
        }
    }

    override fun onDestroy() {
        // Releases the camera and destroys the native ad view before super.onDestroy.
        cameraScan?.release()
        binding.mobNative.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Each resume runs the native check again, which picks up any check dropped while the
        // screen was stopped.
        checkShowNative()
    }

    override fun onStop() {
        // Cancels the timer so it cannot fire while the screen is stopped; onResume starts the
        // cycle again.
        adRefreshTimer.cancel()
        super.onStop()
    }

    override fun preCreate() {
        // Uses MobMgrInter with IT_SCAN here, separate from the MobMgrNative and NT_SCAN path used
        // for the in-screen ad view.
        MobMgrInter.getInstance().checkShowMob(this, MidMobEnum.IT_SCAN)
    }
}
