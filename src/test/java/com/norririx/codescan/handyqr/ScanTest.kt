/*
 * The tests drive the app from the home screen through AppDriver and check several routes into the
 * scan flow. A blank picture must leave the scan screen with no toast, while a QR picture must
 * open the result screen and add one history row of the right type. A granted camera is fed a
 * synthetic YUV frame through BaseCameraScan's one ImageProxy method. Camera refusal is answered
 * through the activity's own permission-result path, and a second refusal without rationale must
 * lead through HdyPmSetting to the app's system settings page. The result screen, opened by row
 * id, must open, copy, download a JPEG and hand over to the create screen.
 */
package com.norririx.codescan.handyqr

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import com.king.camera.scan.BaseCameraScan
import com.king.zxing.util.CodeUtils
import com.norririx.codescan.handyqr.bs.AppValue.CodeSaveTypeEnum
import com.norririx.codescan.handyqr.bs.AppValue.CodeTypeEnum
import com.norririx.codescan.handyqr.entity.SaveQrEntity
import com.norririx.codescan.handyqr.hdact.HdyCreate1
import com.norririx.codescan.handyqr.hdact.HdyMain
import com.norririx.codescan.handyqr.hdact.HdyPmSetting
import com.norririx.codescan.handyqr.hdact.HdyScan
import com.norririx.codescan.handyqr.hdact.HdyScanResult
import com.norririx.codescan.handyqr.rm.HandyRoomHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.lang.reflect.Proxy
import java.nio.ByteBuffer

/** Scanning from home: a picked picture, the camera (allowed: a frame; denied; denied for good), the result screen. */
@RunWith(HandyTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ScanTest {
    private val app = RuntimeEnvironment.getApplication()
    private val d = AppDriver()

    /**
     * The blank picture is picked first: since the scan screen is still in front afterwards, the
     * same scan instance can then take the QR picture.
     */
    @Test
    fun pickedPictureWithQrIsSavedAndShownOneWithoutStaysSilently() {
        val scan = openScan()
        pick(scan, png("blank", Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }))
        d.settle(1000)
        assertSame(scan, d.front)
        // No code in the picture means no toast at all, not an error message.
        assertNull(ShadowToast.getLatestToast())

        val url = "https://example.com/handy/picked"
        pick(scan, png("qr", CodeUtils.createQRCode(url, 600)))
        d.settleUntil { (d.front as? HdyScanResult)?.text(R.id.tvContent) == url }
        // The scan screen finishes once the result screen has taken the front.
        assertTrue(scan.isDestroyed)
        assertTrue(d.front!!.findViewById<ImageView>(R.id.ivQrCode)!!.drawable is BitmapDrawable)
        d.screenshot(File("target/scan-picked-result.png"))
        // single{} also proves that the pick was saved exactly once.
        assertEquals(CodeTypeEnum.TID_URL.value, scanHistory().single { it.contentText == url }.qrTid)
    }

    @Test
    fun allowedCameraDecodesAFrameIntoAResult() {
        val scan = openScan()
        answerPermission(scan, granted = true)
        d.settle(3000) // CameraX finds no camera here: the scanner logs it, the screen stays
        // With no camera bound, the torch tap must neither crash nor move off the scan screen.
        scan.tap(R.id.ivTorch)
        d.settle(600)
        assertSame(scan, d.front)

        val text = "camera frame text"
        feedFrame(scan, CodeUtils.createQRCode(text, 480))
        d.settleUntil { (d.front as? HdyScanResult)?.text(R.id.tvContent) == text }
        // Plain text that is not a link is stored as the text type.
        assertEquals(CodeTypeEnum.TID_TEXT.value, scanHistory().single { it.contentText == text }.qrTid)
    }

    @Test
    fun deniedCameraToastsThenDeniedForGoodLeadsToAppSettings() {
        val scan = openScan()
        // With the rationale flag true, the denial counts as refused this time only, so the app
        // just toasts.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        answerPermission(scan, granted = false)
        d.settle(0)
        assertEquals("Please grant permissions to use full functionality!", ShadowToast.getTextOfLatestToast())
        assertSame(scan, d.front)

        scan.tap(R.id.previewView) // asks again; this time "don't ask again"
        // A denial with the rationale flag false is how Android reports "don't ask again".
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false)
        answerPermission(scan, granted = false)
        d.settle(500)
        // The cast fails the test if anything other than the settings-rescue screen is in front.
        val rescue = d.front as HdyPmSetting
        assertTrue(scan.isDestroyed)

        val settings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + app.packageName))
        @Suppress("DEPRECATION") // the device's Settings app
        shadowOf(app.packageManager).addResolveInfoForIntent(settings, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "AppDetails" }
        })
        rescue.tap(R.id.allowCameraButton)
        d.settle(500)
        // The intent sent out must carry the same action and package uri that were built above.
        assertEquals(settings.action, d.external.last().action)
        assertEquals(settings.data, d.external.last().data)
        assertTrue(d.front is HdyMain)
    }

    @Test
    fun resultScreenByIdOpensCopiesDownloadsAndCreates() {
        openApp()
        val text = "https://example.com/handy/result"
        val row = SaveQrEntity(text, CodeSaveTypeEnum.S_SCAN.value).also { runBlocking { it.saveQrDataByCheckTid() } }
        d.settle(100)
        // A second, newer row is saved so that the screen is proven to show the row named by the
        // id, not the latest scan.
        runBlocking { SaveQrEntity("a later scan", CodeSaveTypeEnum.S_SCAN.value).saveQrDataByCheckTid() }
        val result = d.launch(HdyScanResult::class.java, Intent().putExtra("bundle_key_find_id", row.id))
        d.settleUntil { result.text(R.id.tvContent) == text }
        // Decoding the shown bitmap back to the text proves that the image encodes the content.
        assertEquals(text, CodeUtils.parseCode((result.findViewById<ImageView>(R.id.ivQrCode)!!.drawable as BitmapDrawable).bitmap))

        result.tap(R.id.tvOpen)
        d.settle(0)
        assertEquals(Intent.ACTION_VIEW, d.external.last().action)
        assertEquals(text, d.external.last().dataString)

        result.tap(R.id.tvCopy)
        assertEquals(text, app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        assertEquals("Copied", ShadowToast.getTextOfLatestToast())

        result.tap(R.id.tvDownload)
        assertEquals("Download successfully", ShadowToast.getTextOfLatestToast())
        app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use {
            // Exactly one image must be in MediaStore, so the download wrote once.
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("image/jpeg", it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)))
        }

        result.tap(R.id.ivCreate)
        d.settle(500)
        assertTrue(d.front is HdyCreate1)
        // The stack holds references compared by identity through get(). The result screen must be
        // gone from it after the create screen opens.
        assertFalse(d.stack.any { it.get() === result })
    }

    private fun openApp() {
        d.launchApp()
        // The long limit leaves room for the cold start's splash and ads before HdyMain shows.
        d.settleUntil(60_000) { d.front is HdyMain }
    }

    /** Home -> Scan; the screen asks for the camera once it is resumed. */
    private fun openScan(): HdyScan {
        openApp()
        d.front!!.tap(R.id.mainScan)
        d.settle(1000)
        return d.front as HdyScan
    }

    /** The system's permission dialog answers the camera request the way a device hands it back. */
    private fun answerPermission(scan: Activity, granted: Boolean) {
        // The assertion that the camera was the only permission requested guards the result array
        // built below, whose single entry pairs with it.
        val request = shadowOf(scan).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // The shadow app is granted too, so that a later permission check by the app agrees with
        // the answer.
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val result = intArrayOf(if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED)
        // "@android:requestPermissions:" is the who string Activity uses for permission requests.
        // Dispatching under it reaches onRequestPermissionsResult with the names and results
        // extras, as on a device.
        shadowOf(scan).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK,
            Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, result))
    }

    /** Taps Gallery; the photo picker hands back [picture] as a content uri. */
    private fun pick(scan: HdyScan, picture: File) {
        // Clearing the list first lets single{} below find only this tap's picker intent.
        d.external.clear()
        d.settle(600) // the app's click throttle lets a tap through 500 ms after the last
        scan.tap(R.id.ivGallery)
        d.settle(0)
        val picker = d.external.single { it.action == MediaStore.ACTION_PICK_IMAGES }
        // The file name's hash makes the uri differ per picture, so "blank" and "qr" do not share
        // one registered stream.
        val uri = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/${picture.name.hashCode()}")
        shadowOf(scan.contentResolver).registerInputStreamSupplier(uri) { picture.inputStream() }
        // This delivers RESULT_OK with the uri to the launcher that sent the picker intent.
        shadowOf(scan).receiveResult(picker, Activity.RESULT_OK, Intent().setData(uri))
    }

    private fun png(name: String, bitmap: Bitmap) = File("target/scan-test/$name.png").apply {
        parentFile!!.mkdirs()
        // PNG is lossless, so the quality argument 100 has no effect.
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Camera stand-in: [picture] becomes one YUV frame handed to the scanner where CameraX's image analysis would
     * (its per-frame hook), so it runs through the app's QRCodeAnalyzer and result callback.
     */
    private fun feedFrame(scan: HdyScan, picture: Bitmap) {
        // The lowest bit is cleared, so odd sizes round down to even (481 becomes 480). This is
        // needed because the chroma planes are half width and half height.
        val w = picture.width and 1.inv()
        val h = picture.height and 1.inv()
        val px = IntArray(w * h).also { picture.getPixels(it, 0, w, 0, 0, w, h) }
        // BT.601 luma as thousandths: white (255,255,255) gives 255000/1000 = 255, stored as byte
        // -1; black gives 0.
        val luma = ByteArray(w * h) { (Color.red(px[it]) * 299 + Color.green(px[it]) * 587 + Color.blue(px[it]) * 114).div(1000).toByte() }
        // 128 is neutral chroma, so the frame is grey-scale. One quarter-size array (57600 bytes
        // for 480x480) serves both the U and V planes.
        val chroma = ByteArray(w * h / 4) { 128.toByte() }
        fun plane(bytes: ByteArray, stride: Int) = proxy<ImageProxy.PlaneProxy> {
            // Pixel stride 1 means tightly packed samples. The row stride passed in is w for luma
            // and w/2 for chroma.
            when (it) { "getBuffer" -> ByteBuffer.wrap(bytes); "getRowStride" -> stride; "getPixelStride" -> 1; else -> null }
        }
        val info = proxy<ImageInfo> { if (it == "getRotationDegrees") 0 else null }
        val frame = proxy<ImageProxy> {
            when (it) {
                "getWidth" -> w; "getHeight" -> h; "getImageInfo" -> info
                "getPlanes" -> arrayOf(plane(luma, w), plane(chroma, w / 2), plane(chroma, w / 2))
                else -> null
            }
        }
        // The private cameraScan field of HdyScan is read reflectively, since the per-frame method
        // is called on it.
        val cameraScan = HdyScan::class.java.getDeclaredField("cameraScan").apply { isAccessible = true }.get(scan)
        // single{} fails the test if BaseCameraScan has no method, or more than one, taking
        // exactly one ImageProxy.
        BaseCameraScan::class.java.declaredMethods.single { it.parameterTypes.contentEquals(arrayOf(ImageProxy::class.java)) }
            .apply { isAccessible = true }.invoke(cameraScan, frame)
    }

    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private fun Activity.tap(id: Int) = findViewById<View>(id)!!.performClick()

    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * The single{} lookups above need the wanted row to be in this first page of scan-type rows.
     */
    private fun scanHistory() = runBlocking { HandyRoomHelper.dao().getByTypePaged(CodeSaveTypeEnum.S_SCAN.value, 0, 20) }
}
