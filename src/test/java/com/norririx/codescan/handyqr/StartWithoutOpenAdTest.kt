package com.norririx.codescan.handyqr

import com.norririx.codescan.handyqr.AdCapsTest.Companion.save
import com.norririx.codescan.handyqr.AdCapsTest.Companion.saved
import com.norririx.codescan.handyqr.dmob.MidMobEnum
import com.norririx.codescan.handyqr.hdact.HdyMain
import com.norririx.codescan.handyqr.hdact.HdyStartAgain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Both splashes when their open ad slot is used up for today: each goes on through the interstitial
 * load, once. A class of its own: the open ad manager must not have loaded in this JVM before.
 */
@RunWith(HandyTestRunner::class)
class StartWithoutOpenAdTest {
    /**
     * Runs after each test, so the next class starts without this server or its host property.
     */
    @After fun down() = StubServer.stop()

    @Test
    fun splashesWithTheirOpenAdUsedUpGoOnOnceAndShowNoLaterAd() {
        StubServer.start("no-open-ad")
        // showCount at showMax, with a one-day window reset just now, marks each open slot as used
        // up for today.
        for (slot in listOf(MidMobEnum.OP_SPLASH, MidMobEnum.OP_SPLASH_HOT)) save(slot, "open") {
            showMax = 100; showCount = 100; showLimitTime = 86_400_000; showResetTime = System.currentTimeMillis() }
        val d = AppDriver()
        d.launchApp()
        d.settleUntil(30_000) { d.front is HdyMain }
        d.settle(16_000) // past the splash's 15 s timeout
        assertEquals(listOf(HdyMain::class.java), d.stack.map { it.get().javaClass })

        d.settleUntil { saved(MidMobEnum.IT_MORE) != null }
        // Taken before the hot splash, so only that splash's interstitial is counted.
        val shows = saved(MidMobEnum.IT_MORE).showCount
        d.launch(HdyStartAgain::class.java)
        d.settleUntil { d.front is HdyMain }
        d.settle(13_000) // past its 12 s timeout
        assertEquals(listOf(HdyMain::class.java), d.stack.map { it.get().javaClass })
        assertEquals(shows + 1, saved(MidMobEnum.IT_MORE).showCount) // its one interstitial, none once it has gone
    }
}
