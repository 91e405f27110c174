/*
 * The start-up sync is checked against the files the stub server serves. Once the value threshold
 * is positive and an MMKV entry exists for each served ad id, every entry's limits are compared
 * with the served ad config. Then the app settings derived from app_config.json are checked, along
 * with the blocked and ready flags. Last, the server's log must show that both config requests
 * were answered with 200 and carried the store referrer.
 */
package com.norririx.codescan.handyqr

import com.google.gson.Gson
import com.norririx.codescan.handyqr.dmob.HMobConfigUtil
import com.norririx.codescan.handyqr.entity.MobSaveData
import com.tencent.mmkv.MMKV
import java.io.File
import org.json.JSONArray
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication
import unnamed.AdConfig
import unnamed.AdSettings

/** The app's start-up sync (RdyMobInit) against the stubs/ server, as a new user's first start. */
@RunWith(HandyTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the store is there before Application.onCreate
class SyncJobTest {
    companion object {
        /**
         * One server, logging to a file named "sync", serves the whole class and is stopped after
         * it.
         */
        @JvmStatic @BeforeClass fun up() = StubServer.start("sync")
        @JvmStatic @AfterClass fun down() = StubServer.stop()
    }

    @Test
    fun startSavesTheServersLimitsAndAppConfig() {
        installStoreStandIn() // then starts the app
        val ads = JSONArray(File("stubs/server/ad_config.json").readText())
        val app = JSONObject(File("stubs/server/app_config.json").readText())
        // The ids become strings because MMKV stores each slot's record under its id as a key.
        val ids = (0 until ads.length()).map { ads.getJSONObject(it).getLong("wgopdpjbbdihb").toString() }
        // Waiting on both conditions makes sure the app config and every ad slot have been saved
        // before anything is read.
        AppDriver().settleUntil { AdSettings.getValueThreshold() > 0 && ids.all { HMobConfigUtil.getMmkv().decodeString(it) != null } }

        // A served window is a unit name times a count, so "hour" with 2 becomes 7_200_000 ms.
        val window = mapOf("day" to 86_400_000L, "hour" to 3_600_000L, "minute" to 60_000L)
        for (i in 0 until ads.length()) {
            val ad = ads.getJSONObject(i)
            val saved = Gson().fromJson(HMobConfigUtil.getMmkv().decodeString(ids[i]), MobSaveData::class.java)
            val limits = listOf(saved.mobTypeName, saved.unitId, saved.showMax, saved.showLimitTime, saved.clickMax, saved.clickLimitTime)
            // When the served flag equals 1, the served maximum is used; otherwise the defaults
            // are 100 shows and 10 clicks. The id is passed as the failure message.
            assertEquals(ids[i], listOf(ad.getString("dkzrgol"), ad.getString("gvqadvgwewipc"),
                if (ad.getInt("ggzbbx") == 1) ad.getInt("htpriqwtmic") else 100,
                window.getValue(ad.getString("uxxagvtawtrc")) * ad.getInt("vsvhmsrsrpg"),
                if (ad.getInt("xdfiodfiwabnj") == 1) ad.getInt("xpgtesf") else 10,
                window.getValue(ad.getString("yzvmryz")) * ad.getInt("ztxpjwjieye")), limits)
        }
        assertFalse(AdSettings.isBlocked())
        assertTrue(AdSettings.isMobReady())
        // The served interval is in seconds, so 30 would become 30_000 ms.
        assertEquals(app.getInt("mazvpmiqo") * 1000L, AdConfig.intervalMillis)
        // The served list of pair objects is turned into a map from name to value.
        val pairs = app.getJSONArray("ujclisols").let { a -> (0 until a.length()).associate { a.getJSONObject(it).run { getString("bmblwyjjoszhi") to getString("jkeydh") } } }
        // The threshold is scaled by a million and truncated, so "0.5" would become 500_000.
        assertEquals((pairs.getValue("threshold").toDouble() * 1_000_000).toLong(), AdSettings.getValueThreshold())
        // The default of true makes a missing key fail the test as well.
        assertFalse(MMKV.defaultMMKV().decodeBool("save_key_event_miss", true)) // a new install is within the interval

        // both config requests reached the server signed (code 200), with the store's referrer as their source
        val record = StubServer.record()
        for (path in listOf("GET /centre/flat/weblogic/tag.c/adConfig", "GET /const/chop/pluging/v1.1/scheme/hope"))
            // One log line must hold the path, the referrer and code=200 together; these could not
            // be matched across separate lines.
            assertTrue(path, record.any { path in it && "Original=utm_source=stub&utm_medium=test moment=" in it && "code=200" in it })
    }
}
