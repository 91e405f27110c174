package com.norririx.codescan.handyqr

import com.norririx.codescan.handyqr.hdact.HdyMain
import com.norririx.codescan.handyqr.hdact.HdyMore
import com.norririx.codescan.handyqr.hdact.HdyStartAgain
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.AdSettings

/**
 * Coming back to the app. One method only: the process lifecycle (androidx.startup) is
 * attached to the first application of the JVM.
 */
@RunWith(HandyTestRunner::class)
class HotStartTest {
    @Test
    fun comingBackShowsStartAgainThenTheScreenLeftUnlessPickingMedia() {
        val d = AppDriver()
        MainScreensTest.startApp(d)
        d.front!!.findViewById<android.view.View>(R.id.mainMore).performClick()
        d.settle(600)
        val more = d.front as HdyMore

        // back from the photo picker: no hot start
        AdSettings.setPickingMedia(true)
        // The flag keeps the return from the picker from counting as a hot start.
        d.leaveAndReturn(2000)
        d.settle(1000)
        assertSame(more, d.front)
        AdSettings.setPickingMedia(false)

        d.leaveAndReturn(2000)
        // Without the flag, the return shows HdyStartAgain over the stack, which finishes and
        // leaves the stack as it was.
        assertTrue(d.front is HdyStartAgain)
        d.settleUntil { d.front !is HdyStartAgain }
        assertSame(more, d.front)
        assertEquals(listOf("HdyMain", "HdyMore"), d.stack.map { it.get().javaClass.simpleName })
    }
}
