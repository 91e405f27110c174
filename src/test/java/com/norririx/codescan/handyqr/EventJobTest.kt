package com.norririx.codescan.handyqr

import android.view.View
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.google.android.gms.ads.AdValue
import com.norririx.codescan.handyqr.dmob.HMobConfigUtil
import com.norririx.codescan.handyqr.dmob.MidMobEnum
import com.norririx.codescan.handyqr.dmob.RdyMobInit
import com.norririx.codescan.handyqr.hdact.HdyMain
import com.norririx.codescan.handyqr.hdact.HdyStartAgain
import com.tencent.mmkv.MMKV
import java.net.ServerSocket
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLog
import unnamed.AdSettings

/** The event reports (HandyMidServer) against the stubs/ server: install, paid ad, purchase and screen events. */
@RunWith(HandyTestRunner::class)
class EventJobTest {
    companion object {
        /**
         * One server for the whole class; its record collects every upload the app makes.
         */
        @JvmStatic @BeforeClass fun up() = StubServer.start("events")
        @JvmStatic @AfterClass fun down() = StubServer.stop()
    }

    private val mmkv get() = MMKV.defaultMMKV()
    /**
     * True once an install upload has succeeded, as the checks below rely on.
     */
    private fun sent() = mmkv.decodeBool("sp_install_key", false)
    /**
     * Counts log lines only, so logPurchases must run first for the SDK to log its app events.
     */
    private fun purchases() = ShadowLog.getLogs().count { "fb_mobile_purchase" in it.msg }
    private fun logPurchases() { FacebookSdk.setIsDebugEnabled(true); FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS) }

    @Test
    fun installEventIsRetriedUntilSentAndAdScreenEventsReachTheServer() {
        installStoreStandIn()
        logPurchases()
        val driver = AppDriver()
        AdSettings.setValueThreshold(0) // a process-wide value: this start's sync sets it again
        // Waits until this start's sync has stored both the threshold and the splash config.
        driver.settleUntil(30_000) { AdSettings.getValueThreshold() > 0 && HMobConfigUtil.getMmkv().decodeString(MidMobEnum.OP_SPLASH_HOT.id.toString()) != null }
        val live = StubServer.host
        // The socket closes at once, so nothing listens on that port and uploads there fail to
        // connect.
        val dead = ServerSocket(0).use { "http://127.0.0.1:${it.localPort}/" }

        // hot start while the server is down: the referrer is saved, its install upload fails
        System.setProperty(StubServer.HOST, dead)
        driver.launch(HdyStartAgain::class.java)
        driver.settleUntil(30_000) { driver.front is HdyMain && mmkv.decodeString("save_key_install_ref") != null }
        Thread.sleep(4000) // the failed upload and its one retry, 3 s later
        System.setProperty(StubServer.HOST, live)
        assertFalse(sent())
        // Produces a screen event while the live server is back, to be checked below.
        driver.front!!.findViewById<View>(R.id.mainMore)!!.performClick()

        // later starts: the install event is sent again until one upload succeeds, then no more
        driver.launch(HdyStartAgain::class.java)
        driver.settleUntil(30_000) { sent() }
        driver.launch(HdyStartAgain::class.java)
        driver.settleUntil(30_000) { StubServer.record().any { "event=10001" in it && "code=200" in it } }
        driver.settle(2000)

        val record = StubServer.record()
        val installs = record.filter { "event=10003" in it }
        // Exactly one install event: none was sent again after the first success.
        assertEquals(1, installs.size)
        assertTrue(installs[0], "Original=utm_source=stub&utm_medium=test moment=" in installs[0] && "code=200" in installs[0])
        assertTrue(record.any { "event=10000" in it && "code=200" in it && "\"gwiyyu\":\"main_more\"" in it && "Original=utm_source=stub" in it })
        // the ad stand-in's paid callbacks (1500 micros) reach the server and, above the 1000 micros threshold, Facebook
        assertTrue(record.any { "event=10001" in it && "code=200" in it && "\"umj\":\"0.0015\"" in it && "\"uvarf\":\"USD\"" in it })
        // each ad event carries the time it happened (not the install time), so ads shown apart differ
        val adTimes = record.filter { "event=10001" in it }.map { Regex("\"zgjxw\":(\\d+)").find(it)!!.groupValues[1] }
        assertTrue(adTimes.toString(), adTimes.distinct().size > 1)
        assertTrue(purchases() > 0)
    }

    @Test
    fun purchaseEventNeedsValueAboveThresholdAndAYoungInstall() {
        logPurchases()
        AdSettings.setValueThreshold(1000)
        // 1000 is not above the threshold of 1000, so no purchase is logged.
        RdyMobInit.getInstance().reportAdValue(AdValue(1000, "USD"), "201", "unit", "INTERSTITIAL")
        assertEquals(0, purchases())
        mmkv.encode("save_key_event_miss", true)
        // 1500 is above the threshold, yet with the flag set nothing is logged.
        RdyMobInit.getInstance().reportAdValue(AdValue(1500, "USD"), "201", "unit", "INTERSTITIAL")
        assertEquals(0, purchases())
        mmkv.encode("save_key_event_miss", false)
        RdyMobInit.getInstance().reportAdValue(AdValue(1500, "USD"), "201", "unit", "INTERSTITIAL")
        assertEquals(1, purchases())
    }
}
