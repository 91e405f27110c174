/*
 * Drives the main screen, More, the privacy page and the ad slots through AppDriver, with one
 * local stub HTTP server shared by every test in the class. Before any test, the server is started
 * and system properties give the app its address and a log file, so screen events are checked by
 * reading that log. saveUnit writes an ad unit into a slot's config before a screen checks that
 * slot, which lets each test choose which slots have ads. startApp and texts are also used by
 * other test classes. An @After settle gives any ad shown in one test time to close before the
 * next test.
 */
package com.norririx.codescan.handyqr

import HandyStubServer
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.google.gson.Gson
import com.norririx.codescan.handyqr.bs.AppValue.CodeTypeEnum
import com.norririx.codescan.handyqr.dmob.HMobConfigUtil
import com.norririx.codescan.handyqr.dmob.MidMobEnum
import com.norririx.codescan.handyqr.dmob.MobMgrInter
import com.norririx.codescan.handyqr.easyapi.aoi.HdyqAd
import com.norririx.codescan.handyqr.hdact.*
import com.sun.net.httpserver.HttpServer
import java.io.File
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.*
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The main screen, More and its privacy page, the bottom ad slot and back with an ad. */
@RunWith(HandyTestRunner::class)
class MainScreensTest {
    companion object {
        /**
         * The file named through the handyqr.server.log property; it is deleted at class start so
         * only this class's events end up in it.
         */
        private val log = File("target/main-screens-server.log")
        private lateinit var server: HttpServer

        @BeforeClass @JvmStatic fun startServer() {
            log.delete()
            // Port 0 picks a free port. Both properties are set here, before any test starts the
            // app, so every event goes to this server.
            server = HandyStubServer.start(0)
            System.setProperty("handyqr.server.log", log.path)
            System.setProperty(StubServer.HOST, "http://127.0.0.1:${server.address.port}/")
        }

        @AfterClass @JvmStatic fun stopServer() = server.stop(0)

        /**
         * The unit id given to every slot saved through saveUnit.
         */
        const val UNIT = "ca-app-pub-3940256099942544/0000000000"

        /**
         * Parses JSON holding the slot id, the type and UNIT into an HdyqAd and saves it as that
         * slot's config; the keys must match what the Gson mapping reads.
         */
        fun saveUnit(slot: Long, type: String) = HMobConfigUtil.saveConfig(
            Gson().fromJson("""{"wgopdpjbbdihb":$slot,"dkzrgol":"$type","gvqadvgwewipc":"$UNIT"}""", HdyqAd::class.java))

        /** Starts the app from the launcher, as a user does, and waits for the main screen. */
        fun startApp(d: AppDriver): HdyMain {
            d.launchApp()
            d.settleUntil(60_000) { d.front is HdyMain }
            return d.front as HdyMain
        }

        /**
         * Collects the text of every TextView under a view, depth first; a null view, or one with
         * no text views, gives an empty list.
         */
        fun texts(v: View?): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
    }

    private val d = AppDriver()

    private fun click(id: Int) {
        d.front!!.findViewById<View>(id).performClick()
        d.settle(600)
    }

    // lets the ads shown in a test close before the next one
    @After fun settleAds() = d.settle(2000)

    @Test
    fun mainButtonsOpenTheirScreensAndPostTheirEvents() {
        // The camera permission is granted up front so tapping Scan can land on HdyScan.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        startApp(d)
        val buttons = listOf(
            R.id.mainScan to HdyScan::class.java, R.id.mainCreate to HdyCreate1::class.java,
            R.id.mainHistory to HdyHistory::class.java, R.id.mainCard to HdyCard1::class.java,
            R.id.mainMore to HdyMore::class.java, R.id.mainSms to HdyCreate2::class.java,
            R.id.mainWifi to HdyCreate2::class.java)
        val tids = ArrayList<Int>()
        // Each button must open its screen, and finishing that screen and settling must return to
        // HdyMain before the next tap.
        for ((id, screen) in buttons) {
            click(id)
            assertEquals(screen, d.front!!.javaClass)
            // SMS and Wi-Fi both open HdyCreate2; the bundle_key_tid extra tells them apart and is
            // collected in tap order.
            if (screen == HdyCreate2::class.java) tids += d.front!!.intent.getIntExtra("bundle_key_tid", 0)
            d.front!!.finish()
            d.settle(0)
            assertTrue(d.front is HdyMain)
        }
        assertEquals(listOf(CodeTypeEnum.TID_SMS.value, CodeTypeEnum.TID_WIFI.value), tids)
        val events = listOf("main_scan", "main_create", "main_history", "main_card", "main_more", "main_type1", "main_type2")
        // Waits until the server log holds each quoted event name, one per button tapped.
        d.settleUntil { log.exists() && events.all { log.readText().contains("\"$it\"") } }
    }

    @Test
    fun secondBackWithinOneSecondSendsTheTaskToTheBackground() {
        val main = startApp(d)
        // A back press more than a second after the previous one only arms the exit. The sleep
        // makes the second press count as a first one again, so only the third, within a second of
        // the second, moves the task back while HdyMain stays in front.
        d.back()
        assertFalse(shadowOf(main).isTaskMovedToBack)
        Thread.sleep(1100) // the screen reads the wall clock
        d.back()
        assertFalse(shadowOf(main).isTaskMovedToBack)
        d.back()
        assertTrue(shadowOf(main).isTaskMovedToBack)
        assertSame(main, d.front)
    }

    @Test
    fun moreShowsTheVersionRatesAndOpensThePrivacyPage() {
        // With this property false, the privacy settings row stays hidden.
        System.setProperty("handyqr.ump.privacyOptionsRequired", "false")
        startApp(d)
        click(R.id.mainMore)
        val more = d.front as HdyMore
        assertEquals("v1.0.0", more.findViewById<TextView>(R.id.versionText).text.toString())
        assertEquals(View.GONE, more.findViewById<View>(R.id.umpPrivacySettings).visibility)
        click(R.id.rateButton)
        // The rate button sends a view intent for the app's store page, built from its package
        // name.
        val rate = d.external.last()
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals("https://play.google.com/store/apps/details?id=${more.packageName}", rate.dataString)

        click(R.id.privacyButton)
        // Opening the privacy page finishes More.
        assertTrue(more.isDestroyed)
        val page = d.front as HdyUrlView
        assertEquals("https://policy.example/privacyPolicy.html",
            shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        // privacy settings show only when the consent manager requires the privacy options form
        System.setProperty("handyqr.ump.privacyOptionsRequired", "true")
        // A new More is launched after the property changes to true, and it shows the row.
        val more2 = d.launch(HdyMore::class.java)
        assertEquals(View.VISIBLE, more2.findViewById<View>(R.id.umpPrivacySettings).visibility)
        System.clearProperty("handyqr.ump.privacyOptionsRequired")
    }

    @Test
    fun moreShowsItsAdSlotAgainWhenALaterCheckFillsIt() {
        startApp(d)
        // Removing the slot's stored unit makes the first check hide the ad layout.
        HMobConfigUtil.getMmkv().removeValueForKey(MidMobEnum.NT_HISTORY.id.toString()) // no unit for the slot: the first check hides it
        val more = d.launch(HdyMore::class.java)
        d.settle(1500)
        assertEquals(View.GONE, more.findViewById<View>(R.id.layoutMobView).visibility)
        saveUnit(MidMobEnum.NT_HISTORY.id, "native")
        // Pausing and resuming triggers a second check, which finds the unit saved in the meantime
        // and shows the native ad with its test text.
        d.stack.last().pause().resume()
        d.settle(1500)
        assertEquals(View.VISIBLE, more.findViewById<View>(R.id.layoutMobView).visibility)
        assertTrue(texts(more.findViewById(R.id.mobNative)).contains("Test ad"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun bottomSlotShowsTheBannerElseTheNativeAd() {
        startApp(d)
        // With no banner unit but a native unit, the banner container stays empty and the native
        // view is shown.
        HMobConfigUtil.getMmkv().removeValueForKey(MidMobEnum.BN_MAIN.id.toString())
        saveUnit(MidMobEnum.NT_MAIN.id, "native")
        val withNative = d.launch(HdyMain::class.java)
        d.settle(1500)
        assertEquals(0, withNative.findViewById<ViewGroup>(R.id.mainBanner).childCount)
        val native = withNative.findViewById<View>(R.id.mainNative)
        assertEquals(View.VISIBLE, native.visibility)
        assertTrue(texts(native).contains("Test ad"))

        // Once a banner unit exists, a new HdyMain fills the banner container and hides the native
        // view.
        saveUnit(MidMobEnum.BN_MAIN.id, "banner")
        val withBanner = d.launch(HdyMain::class.java)
        d.settle(1500)
        assertTrue(texts(withBanner.findViewById(R.id.mainBanner)).contains("Ad  Test banner"))
        assertEquals(View.GONE, withBanner.findViewById<View>(R.id.mainNative).visibility)
        d.screenshot(File("target/hdy-main.png"))
    }

    @Test
    fun backShowsTheCachedInterstitialThenFinishesTheScreen() {
        startApp(d)
        saveUnit(MidMobEnum.IT_MORE.id, "interstitial")
        // the main screen caches the back interstitial 6 s after it resumes
        d.settleUntil { MobMgrInter.getInstance().canShow() }
        click(R.id.mainMore)
        val more = d.front!!
        // Back with a ready interstitial shows it and finishes More at once. Once the ad closes
        // the cached ad is used up, so canShow is false.
        d.back()
        assertTrue(MobMgrInter.getInstance().isShowing)
        assertTrue(more.isDestroyed)
        assertTrue(d.front is HdyMain)
        d.settleUntil { !MobMgrInter.getInstance().isShowing }
        assertFalse(MobMgrInter.getInstance().canShow())
    }

    @Test
    fun splashLeavesWhenAnInterstitialIsReady() {
        startApp(d)
        saveUnit(MidMobEnum.IT_MORE.id, "interstitial")
        // The interstitial is cached before the second start, and that start uses it up, so
        // canShow is false afterwards.
        d.settleUntil { MobMgrInter.getInstance().canShow() }
        // the open ad gives way to the ready interstitial; the splash still goes on to the main screen
        startApp(d)
        assertFalse(MobMgrInter.getInstance().canShow())
    }
}
