/*
 * Drives the create flow end to end through AppDriver. Each test launches the app and waits for
 * HdyMain, then taps into the create screens and fills form fields. It taps create and checks the
 * generated content in three places: the Room row, the result screen and the rendered image. Every
 * helper reads whichever activity is in front at call time, so none of them works before a launch.
 * The first test goes on to use the result screen's download, share, copy and scan actions in that
 * order. The last test checks that a covered form waits to check its native ad until it is in
 * front again.
 */
package com.norririx.codescan.handyqr

import android.content.ClipboardManager
import android.content.ContentUris
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore.Images.Media
import android.provider.MediaStore.MediaColumns
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.king.zxing.util.CodeUtils
import com.norririx.codescan.handyqr.AdCapsTest.Companion.saved
import com.norririx.codescan.handyqr.bs.AppValue.CodeSaveTypeEnum
import com.norririx.codescan.handyqr.bs.AppValue.CodeTypeEnum
import com.norririx.codescan.handyqr.dmob.MidMobEnum
import com.norririx.codescan.handyqr.dmob.MobMgrInter
import com.norririx.codescan.handyqr.hdact.*
import com.norririx.codescan.handyqr.rm.HandyRoomHelper
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The create job through the manifest: HdyMain -> HdyCreate1 -> HdyCreate2 -> HdyCreateResult. */
@RunWith(HandyTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CreateJobTest {
    /**
     * The sandbox application; the download, share and copy results are read back through its
     * content resolver and clipboard service.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new instance for each test method, so each test gets its own driver.
     */
    private val d = AppDriver()

    /**
     * Launches from the launcher and settles for up to 60 000 ms until HdyMain is in front, which
     * leaves room for whatever start screens come before it.
     */
    private fun startMain(): HdyMain {
        d.launchApp()
        d.settleUntil(60_000) { d.front is HdyMain }
        return d.front as HdyMain
    }

    /**
     * Reads the tvName label of each attached child in layout order, so only rows currently laid
     * out are included, not every adapter item.
     */
    private fun names(rv: RecyclerView) = (0 until rv.childCount).map { rv.getChildAt(it).requireViewById<TextView>(R.id.tvName) }
    /**
     * Clicks the view that directly contains the first label with that text. It throws
     * NoSuchElementException when no attached row carries the name, and it relies on tvName
     * sitting directly inside the clickable row.
     */
    private fun tap(rv: RecyclerView, name: String) = (names(rv).first { it.text == name }.parent as View).performClick()
    /**
     * Resolves the id in the front activity at call time, so the same id finds a different screen
     * after navigation; requireViewById throws when the id is absent.
     */
    private fun <T : View> v(id: Int): T = d.front!!.requireViewById(id)
    private fun text(id: Int) = v<TextView>(id).text.toString()
    /**
     * Newest saved row of the create type, read synchronously from the DAO; the !! fails the test
     * when nothing has been saved.
     */
    private fun latestCreated() = runBlocking { HandyRoomHelper.dao().getLatestByType(CodeSaveTypeEnum.S_CREATE.value) }!!
    /**
     * Decodes the stream to a bitmap and asks the zxing utility for the code text in it; the
     * result is nullable when no code is read.
     */
    private fun decode(stream: java.io.InputStream): String? = CodeUtils.parseCode(BitmapFactory.decodeStream(stream))

    /**
     * Waits on both conditions, so the assertions that follow read a result screen whose content
     * text is already filled in.
     */
    private fun create() {
        v<View>(R.id.createButton).performClick()
        d.settleUntil { d.front is HdyCreateResult && text(R.id.tvContent).isNotEmpty() }
    }

    @Test
    fun wifiCodeFromTypeListToResultWithDownloadShareCopyScan() {
        // The main Create button leads to the type list, and the 500 ms settle lets it lay out
        // before its rows are read.
        startMain().requireViewById<View>(R.id.mainCreate).performClick()
        d.settle(500)
        val rv = v<RecyclerView>(R.id.rvList)
        val rows = names(rv)
        // Fourteen labels in order, which requires all of them to be attached children on the
        // 640dp screen set by @Config.
        assertEquals(listOf("Social", "Facebook", "WhatsApp", "Instagram", "YouTube", "Work", "Text", "URL", "Wi-Fi", "Email", "SMS", "Location", "Contact", "Phone"),
            rows.map { it.text.toString() })
        assertEquals(rv.width - rv.paddingLeft - rv.paddingRight, rows[5].width) // headers span both columns
        // Child 6, Text, must be narrower than half the list, so ordinary types sit two to a row,
        // unlike the header Work at index 5.
        assertTrue(rv.getChildAt(6).width < rv.width / 2)
        tap(rv, "Wi-Fi")
        d.settle(500)
        // Tapping Wi-Fi leaves HdyCreate2 directly over HdyMain, so HdyCreate1 is no longer on the
        // stack.
        assertEquals(listOf("HdyMain", "HdyCreate2"), d.stack.map { it.get().javaClass.simpleName })
        // The form shows only the group for the chosen type and hides the default group.
        assertEquals(View.VISIBLE, v<View>(R.id.wifiGroup).visibility)
        assertEquals(View.GONE, v<View>(R.id.defaultGroup).visibility)
        v<EditText>(R.id.wifiSsid).setText("HomeNet")
        v<EditText>(R.id.editWifiPassword).setText("secret123")
        // Screenshots are real renders because the class runs in NATIVE graphics mode.
        d.screenshot(File("target/screens/create2-wifi.png"))
        create()
        d.screenshot(File("target/screens/create-result.png"))

        // Payload in the WIFI: form with security type, SSID and password fields. WPA was not
        // entered in the test, so it comes from the form's default.
        val wifi = "WIFI:T:WPA;S:HomeNet;P:secret123;;"
        // The same string is checked in the saved row, on screen and inside the rendered image,
        // tying storage, display and encoding to one value.
        assertEquals(wifi, latestCreated().contentText)
        assertEquals(CodeTypeEnum.TID_WIFI.value, latestCreated().qrTid)
        assertEquals(wifi, text(R.id.tvContent))
        // createdFromResId gives the drawable resource behind the icon, which shows that the Wi-Fi
        // type icon was picked.
        assertEquals(R.drawable.ct_wifi, shadowOf(v<ImageView>(R.id.ivTypeIcon).drawable).createdFromResId)
        val qr = (v<ImageView>(R.id.ivQrCode).drawable as BitmapDrawable).bitmap
        // The rendered bitmap is 600 px wide, and decoding it with the same library must give back
        // the exact payload.
        assertEquals(600, qr.width)
        assertEquals(wifi, CodeUtils.parseCode(qr))

        // Download: a JPEG in the gallery (MediaStore external images)
        v<View>(R.id.tvDownload).performClick()
        d.settle(100)
        assertEquals("Download successfully", ShadowToast.getTextOfLatestToast())
        // Queries every external image in the sandbox. A count of exactly one means the download
        // added a single row. Its id is then appended to the collection URI to read the JPEG back
        // and decode it.
        app.contentResolver.query(Media.EXTERNAL_CONTENT_URI, arrayOf(MediaColumns._ID, MediaColumns.MIME_TYPE), null, null, null)!!.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("image/jpeg", it.getString(1))
            assertEquals(wifi, decode(app.contentResolver.openInputStream(ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, it.getLong(0)))!!))
        }

        // Share: a chooser for the image, served by the app's FileProvider
        v<View>(R.id.tvShare).performClick()
        d.settle(100)
        // d.external records intents sent outside the app; the newest one must be a chooser
        // wrapping the send intent in EXTRA_INTENT.
        val chooser = d.external.last()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("image/jpeg", send.type)
        val stream = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The stream URI must carry the app's FileProvider authority, and opening it through the
        // content resolver reads the file a share target would receive.
        assertEquals("com.norririx.codescan.handyqr.fileprovider", stream.authority)
        assertEquals(wifi, CodeUtils.parseCode(BitmapFactory.decodeStream(app.contentResolver.openInputStream(stream)))) 

        // Copy: the text on the clipboard and the code's own toast
        v<View>(R.id.tvCopy).performClick()
        d.settle(100)
        // The first clipboard item must hold the payload as plain text.
        assertEquals(wifi, app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copied", ShadowToast.getTextOfLatestToast())

        // The result screen's scan icon leaves only HdyMain under HdyScan, so the create screens
        // are gone from the stack.
        v<View>(R.id.ivScan).performClick()
        d.settle(500)
        assertEquals(listOf("HdyMain", "HdyScan"), d.stack.map { it.get().javaClass.simpleName })
    }

    @Test
    fun mainSmsButtonPresetsTheFormAndTheCarouselSwitchesIt() {
        // The SMS shortcut opens the form with the SMS group already shown, skipping the type
        // list.
        startMain().requireViewById<View>(R.id.mainSms).performClick()
        d.settle(500)
        assertEquals(View.VISIBLE, v<View>(R.id.smsGroup).visibility)
        val carousel = v<RecyclerView>(R.id.recyclerView)
        // Five carousel items are attached, with SMS in the middle slot at index 2.
        assertEquals(listOf("Wi-Fi", "Email", "SMS", "Location", "Contact"), names(carousel).map { it.text.toString() })
        tap(carousel, "Email")
        // Two seconds let the smooth scroll finish so Email reaches the middle slot.
        d.settle(2000)
        assertEquals("Email", names(carousel)[2].text.toString()) // scrolled to the centre
        assertEquals(View.GONE, v<View>(R.id.smsGroup).visibility)
        assertEquals(View.VISIBLE, v<View>(R.id.emailGroup).visibility)
        v<EditText>(R.id.emailTo).setText("a@b.co")
        v<EditText>(R.id.emailBody).setText("Hi")
        create()
        // Email payload in the MATMSG form: TO and BODY fields, each ended by a semicolon, plus a
        // closing semicolon.
        assertEquals("MATMSG:TO:a@b.co;BODY:Hi;;", text(R.id.tvContent))
        // The saved type id follows the carousel choice, Email, not the SMS preset the screen
        // opened with.
        assertEquals(CodeTypeEnum.TID_EMAIL.value, latestCreated().qrTid)
    }

    @Test
    fun formCoveredWhileItsAdCheckWaitsChecksAgainOnlyWhenUncovered() {
        // Units are saved for the more-interstitial and create-native slots before the start, so
        // both ad checks find a unit.
        MainScreensTest.saveUnit(MidMobEnum.IT_MORE.id, "interstitial")
        MainScreensTest.saveUnit(MidMobEnum.NT_CREATE.id, "native")
        startMain()
        // Waits until the interstitial is cached, so launching the form shows it at once.
        d.settleUntil { MobMgrInter.getInstance().canShow() }
        val form = d.launch(HdyCreate2::class.java)
        assertTrue(MobMgrInter.getInstance().isShowing) // the form's interstitial: its native check waits a second
        // another screen covers the form before that second ends, as the interstitial's own does on a device
        d.launch(HdyUrlView::class.java, Intent().putExtra("bundle_key_url", "about:blank"))
        // Three seconds pass while the form is covered, longer than its one-second wait, yet the
        // create native slot's show count stays 0.
        d.settle(3000)
        assertEquals(0, saved(MidMobEnum.NT_CREATE).showCount)
        // Going back uncovers the same form instance, and only then does its check run and the
        // count reach 1.
        d.back()
        assertSame(form, d.front)
        d.settleUntil { saved(MidMobEnum.NT_CREATE).showCount == 1 }
    }
}
