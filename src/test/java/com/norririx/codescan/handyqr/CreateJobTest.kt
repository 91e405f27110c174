package com.norririx.codescan.handyqr

import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ProviderInfo
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore.Images.Media
import android.provider.MediaStore.MediaColumns
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.king.zxing.util.CodeUtils
import com.norririx.codescan.handyqr.bs.AppValue.CodeSaveTypeEnum
import com.norririx.codescan.handyqr.bs.AppValue.CodeTypeEnum
import com.norririx.codescan.handyqr.hdact.*
import com.norririx.codescan.handyqr.rm.HandyRoomHelper
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.FakeMediaProvider
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

/** The create job through the manifest: HdyMain -> HdyCreate1 -> HdyCreate2 -> HdyCreateResult. */
@RunWith(HandyTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CreateJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private val d = AppDriver()

    private fun startMain(): HdyMain {
        d.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        d.settleUntil(60_000) { d.front is HdyMain }
        return d.front as HdyMain
    }

    private fun names(rv: RecyclerView) = (0 until rv.childCount).map { rv.getChildAt(it).requireViewById<TextView>(R.id.tvName) }
    private fun tap(rv: RecyclerView, name: String) = (names(rv).first { it.text == name }.parent as View).performClick()
    private fun <T : View> v(id: Int): T = d.front!!.requireViewById(id)
    private fun text(id: Int) = v<TextView>(id).text.toString()
    private fun latestCreated() = runBlocking { HandyRoomHelper.dao().getLatestByType(CodeSaveTypeEnum.S_CREATE.value) }!!
    private fun decode(bytes: java.io.InputStream): String? = CodeUtils.parseCode(BitmapFactory.decodeStream(bytes))

    private fun create() {
        v<View>(R.id.createButton).performClick()
        d.settleUntil { d.front is HdyCreateResult && text(R.id.tvContent).isNotEmpty() }
    }

    @Test
    fun wifiCodeFromTypeListToResultWithDownloadShareCopyScan() {
        startMain().requireViewById<View>(R.id.mainCreate).performClick()
        d.settle(500)
        val rv = v<RecyclerView>(R.id.rvList)
        val rows = names(rv)
        assertEquals(listOf("Social", "Facebook", "WhatsApp", "Instagram", "YouTube", "Work", "Text", "URL", "Wi-Fi", "Email", "SMS", "Location", "Contact", "Phone"),
            rows.map { it.text.toString() })
        assertEquals(rv.width - rv.paddingLeft - rv.paddingRight, rows[5].width) // headers span both columns
        assertTrue(rv.getChildAt(6).width < rv.width / 2)
        tap(rv, "Wi-Fi")
        d.settle(500)
        assertEquals(listOf("HdyMain", "HdyCreate2"), d.stack.map { it.get().javaClass.simpleName })
        assertEquals(View.VISIBLE, v<View>(R.id.wifiGroup).visibility)
        assertEquals(View.GONE, v<View>(R.id.defaultGroup).visibility)
        v<EditText>(R.id.wifiSsid).setText("HomeNet")
        v<EditText>(R.id.editWifiPassword).setText("secret123")
        d.screenshot(File("target/screens/create2-wifi.png"))
        create()
        d.screenshot(File("target/screens/create-result.png"))

        val wifi = "WIFI:T:WPA;S:HomeNet;P:secret123;;"
        assertEquals(wifi, latestCreated().contentText)
        assertEquals(CodeTypeEnum.TID_WIFI.value, latestCreated().qrTid)
        assertEquals(wifi, text(R.id.tvContent))
        assertEquals(R.drawable.ct_wifi, shadowOf(v<ImageView>(R.id.ivTypeIcon).drawable).createdFromResId)
        val qr = (v<ImageView>(R.id.ivQrCode).drawable as BitmapDrawable).bitmap
        assertEquals(600, qr.width)
        assertEquals(wifi, CodeUtils.parseCode(qr))

        // Download: a JPEG in the gallery (MediaStore external images, DCIM/)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val media = Robolectric.setupContentProvider(DeviceMediaProvider::class.java, "media")
        v<View>(R.id.tvDownload).performClick()
        d.settle(100)
        assertEquals("Download successfully", ShadowToast.getTextOfLatestToast())
        app.contentResolver.query(Media.EXTERNAL_CONTENT_URI, arrayOf(MediaColumns.RELATIVE_PATH, MediaColumns.IS_PENDING), null, null, null)!!.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("DCIM/${app.packageName}", it.getString(0).trimEnd('/'))
            assertEquals(0, it.getInt(1))
        }
        assertEquals(wifi, decode(media.files.values.single().toByteArray().inputStream()))

        // Share: a chooser for the image, served by the app's FileProvider
        v<View>(R.id.tvShare).performClick()
        d.settle(100)
        val chooser = d.external.last()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("image/jpeg", send.type)
        val stream = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.norririx.codescan.handyqr.fileprovider", stream.authority)
        assertEquals(wifi, CodeUtils.parseCode(BitmapFactory.decodeStream(app.contentResolver.openInputStream(stream)))) // left open, see DeviceMediaProvider

        // Copy: the text on the clipboard and the code's own toast
        v<View>(R.id.tvCopy).performClick()
        d.settle(100)
        assertEquals(wifi, app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copied", ShadowToast.getTextOfLatestToast())

        v<View>(R.id.ivScan).performClick()
        d.settle(500)
        assertEquals(listOf("HdyMain", "HdyScan"), d.stack.map { it.get().javaClass.simpleName })
    }

    @Test
    fun mainSmsButtonPresetsTheFormAndTheCarouselSwitchesIt() {
        startMain().requireViewById<View>(R.id.mainSms).performClick()
        d.settle(500)
        assertEquals(View.VISIBLE, v<View>(R.id.smsGroup).visibility)
        val carousel = v<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("Wi-Fi", "Email", "SMS", "Location", "Contact"), names(carousel).map { it.text.toString() })
        tap(carousel, "Email")
        d.settle(2000)
        assertEquals("Email", names(carousel)[2].text.toString()) // scrolled to the centre
        assertEquals(View.GONE, v<View>(R.id.smsGroup).visibility)
        assertEquals(View.VISIBLE, v<View>(R.id.emailGroup).visibility)
        v<EditText>(R.id.emailTo).setText("a@b.co")
        v<EditText>(R.id.emailBody).setText("Hi")
        create()
        assertEquals("MATMSG:TO:a@b.co;BODY:Hi;;", text(R.id.tvContent))
        assertEquals(CodeTypeEnum.TID_EMAIL.value, latestCreated().qrTid)
    }
}

/**
 * The media store as a device runs it: Robolectric's fake one, except that, like the device's, it
 * takes the generic image type that utilcode's save2Album sends (typing the file by its name), and
 * it keeps file contents in [files] (closing a ParcelFileDescriptor fails on JDK 17 unless java.io
 * is opened to Robolectric).
 */
class DeviceMediaProvider : ContentProvider() {
    private val store = FakeMediaProvider()
    val files = HashMap<Uri, ByteArrayOutputStream>()
    override fun onCreate() = true.also { store.attachInfo(context, ProviderInfo().apply { authority = "media" }) }
    override fun insert(uri: Uri, values: ContentValues?) = store.insert(uri, ContentValues(values).apply {
        if (getAsString(MediaColumns.MIME_TYPE) == "image/*") put(MediaColumns.MIME_TYPE,
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(getAsString(MediaColumns.DISPLAY_NAME).substringAfterLast('.').lowercase()))
    })!!.also { files[it] = ByteArrayOutputStream().apply { shadowOf(context!!.contentResolver).registerOutputStream(it, this) } }
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = store.query(uri, p, s, a, o)
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = store.update(uri, v, s, a)
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = store.delete(uri, s, a)
    override fun getType(uri: Uri) = store.getType(uri)
}
