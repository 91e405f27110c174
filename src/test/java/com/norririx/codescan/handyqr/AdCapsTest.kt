package com.norririx.codescan.handyqr

import com.google.gson.Gson
import com.norririx.codescan.handyqr.dmob.HMobConfigUtil
import com.norririx.codescan.handyqr.dmob.MidMobEnum
import com.norririx.codescan.handyqr.dmob.MidMobEnum.IT_CARD
import com.norririx.codescan.handyqr.dmob.MidMobEnum.IT_CREATE
import com.norririx.codescan.handyqr.dmob.MidMobEnum.IT_MORE
import com.norririx.codescan.handyqr.dmob.MidMobEnum.IT_SCAN
import com.norririx.codescan.handyqr.dmob.MobMgrInter
import com.norririx.codescan.handyqr.dmob.MobTypeEnum
import com.norririx.codescan.handyqr.easyapi.aoi.HandyMidServer
import com.norririx.codescan.handyqr.easyapi.aoi.HdyqAd
import com.norririx.codescan.handyqr.entity.MobSaveData
import com.norririx.codescan.handyqr.hdact.HdyMore
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** Ad caps (HMobConfigUtil): the server's limits enforced by the ad managers, and the rules behind them. */
@RunWith(HandyTestRunner::class)
class AdCapsTest {
    companion object {
        @JvmStatic @BeforeClass fun up() {
            // The server stays up for the whole class; each test chooses for itself whether the
            // app talks to it.
            StubServer.start("caps")
            System.clearProperty(StubServer.HOST) // each test points the app at the server itself
        }
        @JvmStatic @AfterClass fun down() = StubServer.stop()

        /**
         * Reads the slot's stored record, kept as JSON under the slot id; null when nothing is
         * stored.
         */
        fun saved(slot: MidMobEnum) = Gson().fromJson(HMobConfigUtil.getMmkv().decodeString("${slot.id}"), MobSaveData::class.java)
        /**
         * Replaces the whole record, so any field the block does not set keeps MobSaveData's
         * default. The block runs last and may override the fixed fields.
         */
        fun save(slot: MidMobEnum, type: String = "interstitial", limits: MobSaveData.() -> Unit) = HMobConfigUtil.getMmkv().encode("${slot.id}",
            Gson().toJson(MobSaveData().apply { mobId = slot.id; mobTypeName = type; unitId = "unit"; limits() }))
    }

    /**
     * A test that points the app at the server must not leak that into the next test.
     */
    @After fun unpoint() { System.clearProperty(StubServer.HOST) }

    /**
     * The slot is open while a valid interstitial config exists for it, that is, while no cap has
     * been hit.
     */
    private fun open(slot: MidMobEnum) = HMobConfigUtil.findValidConfig(slot, MobTypeEnum.HQ_IT) != null

    @Test
    fun interstitialShowsStopAtTheServersCap() {
        System.setProperty(StubServer.HOST, StubServer.host)
        val driver = AppDriver()
        var synced = false
        // Configs come from the server and are stored before the cap is read, so the cap used is
        // the server's value.
        HandyMidServer.getInstance().syncXptAdList { list -> list.forEach { HMobConfigUtil.saveConfig(it) }; synced = true }
        driver.settleUntil(30_000) { synced }
        val screen = driver.launch(HdyMore::class.java)
        val ads = MobMgrInter.getInstance()
        val cap = saved(IT_SCAN).showMax
        ads.loadMob(screen, IT_SCAN) {}
        // One try past the cap. Example: cap 3 gives tries 1 to 4, with expected counts 1, 2, 3,
        // 3.
        for (shown in 1..cap + 1) {
            driver.settleUntil { ads.canShow() } // loaded again after each show
            ads.checkShowMob(screen, IT_SCAN)
            driver.settle(1500)
            assertEquals(minOf(shown, cap), saved(IT_SCAN).showCount)
        }
        assertTrue(ads.canShow()) // past the cap the loaded ad is kept, not shown
        // Shows on IT_SCAN must not count toward the report slot.
        assertEquals(0, saved(MidMobEnum.IT_SCAN_REPORT).showCount)
    }

    @Test
    fun capRules() {
        val now = System.currentTimeMillis()
        // One day in milliseconds: 24 × 60 × 60 × 1000.
        val day = 86_400_000L
        // counted within the window up to the cap, shows and clicks each on their own
        save(IT_MORE) { showMax = 2; clickMax = 1 }
        HMobConfigUtil.recordShow(IT_MORE, MobTypeEnum.HQ_IT)
        assertTrue(open(IT_MORE))
        HMobConfigUtil.recordShow(IT_MORE, MobTypeEnum.HQ_IT)
        assertFalse(open(IT_MORE)) // show cap reached with no click today
        save(IT_CREATE) { clickMax = 1 }
        HMobConfigUtil.recordClick(IT_CREATE, MobTypeEnum.HQ_IT)
        // One click reaches clickMax 1, which closes the slot on its own.
        assertFalse(open(IT_CREATE))
        // a config refresh from the server keeps the usage in progress
        HMobConfigUtil.saveConfig(Gson().fromJson("""{"wgopdpjbbdihb":${IT_MORE.id},"dkzrgol":"interstitial","gvqadvgwewipc":"ca-app-pub-1/2",
            "ggzbbx":1,"htpriqwtmic":2,"uxxagvtawtrc":"day","vsvhmsrsrpg":1,"xdfiodfiwabnj":1,"xpgtesf":1,"yzvmryz":"day","ztxpjwjieye":1}""", HdyqAd::class.java))
        // The refreshed config brings new limits, but IT_MORE's two counted shows must survive it.
        assertFalse(open(IT_MORE))

        // the window passed: open again, and the next show starts a new count
        save(IT_CARD) { showMax = 1; showCount = 1; showLimitTime = 60_000; showResetTime = now - 120_000
            // Both windows are 60 s long and began 120 s ago, so they ran out 60 s ago even though
            // the counts sit at the max.
            clickMax = 1; clickCount = 1; clickLimitTime = 60_000; clickResetTime = now - 120_000 }
        assertTrue(open(IT_CARD))
        HMobConfigUtil.recordShow(IT_CARD, MobTypeEnum.HQ_IT)
        // The first show after expiry counts from 1, not on top of the old count.
        assertEquals(1, saved(IT_CARD).showCount)
        assertFalse(open(IT_CARD))

        // a new day: open again within a two-day window, and the counts restart
        save(IT_SCAN) { showMax = 1; showCount = 1; showLimitTime = 2 * day; showResetTime = now - day
            // The two-day window began a day ago and is still running; it is the change of
            // calendar day that has to reopen the slot.
            clickMax = 1; clickCount = 1; clickLimitTime = 2 * day; clickResetTime = now - day }
        assertTrue(open(IT_SCAN))
        HMobConfigUtil.recordClick(IT_SCAN, MobTypeEnum.HQ_IT)
        assertEquals(1, saved(IT_SCAN).clickCount)
        // The click moves the reset time to now, within the last minute.
        assertTrue(saved(IT_SCAN).clickResetTime > now - 60_000)
        assertFalse(open(IT_SCAN))
    }
}
