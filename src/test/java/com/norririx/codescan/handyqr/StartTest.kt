package com.norririx.codescan.handyqr

import com.norririx.codescan.handyqr.dmob.HMobConfigUtil
import com.norririx.codescan.handyqr.dmob.MidMobEnum
import com.norririx.codescan.handyqr.hdact.HdyMain
import com.norririx.codescan.handyqr.hdact.HdyStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Cold start: launcher -> HdyStart (consent, progress, open ad) -> HdyMain, HdyStart finished. */
@RunWith(HandyTestRunner::class)
class StartTest {
    @Test
    fun launcherShowsOpenAdThenOpensMain() {
        val driver = AppDriver()
        val start = driver.launchApp()
        assertTrue(start is HdyStart)
        driver.settleUntil { driver.front is HdyMain }
        // Extra time, so a late finish or a second screen would show up in the stack.
        driver.settle(2000)
        assertTrue(start.isFinishing || start.isDestroyed)
        assertEquals(listOf(HdyMain::class.java), driver.stack.map { it.get().javaClass })
        // the open ad of the splash slot was shown once
        val saved = HMobConfigUtil.getMmkv().decodeString(MidMobEnum.OP_SPLASH.id.toString())!!
        assertTrue(saved, saved.contains("\"showCount\":1"))
    }
}
