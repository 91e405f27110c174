/*
 * Checks HdyHistory against rows saved through the entity's own save methods. A shared Room table
 * is emptied before each test, rows are saved oldest first, and then the screen is opened from
 * HdyMain. The helpers reach into the RecyclerView's ConcatAdapter for the HistoryAdapter items
 * and for the trailing load-state adapter's end flag, so assertions see loaded data rather than
 * laid-out views. The tests cover paging by 20, delete with confirm or cancel, tab switching, the
 * empty-tab buttons, and opening a row's result while a local stub server records the screen
 * event.
 */
package com.norririx.codescan.handyqr

import HandyStubServer
import android.app.Activity
import android.view.View
import android.widget.TextView
import java.io.File
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.norririx.codescan.handyqr.bs.AppValue.CodeSaveTypeEnum.S_CREATE
import com.norririx.codescan.handyqr.bs.AppValue.CodeSaveTypeEnum.S_SCAN
import com.norririx.codescan.handyqr.entity.SaveQrEntity
import com.norririx.codescan.handyqr.hdact.HdyCreate1
import com.norririx.codescan.handyqr.hdact.HdyCreateResult
import com.norririx.codescan.handyqr.hdact.HdyHistory
import com.norririx.codescan.handyqr.hdact.HdyMain
import com.norririx.codescan.handyqr.hdact.HdyScan
import com.norririx.codescan.handyqr.hdact.HdyScanResult
import com.norririx.codescan.handyqr.rm.HandyRoomHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.HistoryAdapter

/** HdyHistory: the Scan/Create tabs over the saved rows, paging by 20, open, delete, empty view. */
@RunWith(HandyTestRunner::class)
class HistoryTest {
    /**
     * The activity stack this driver tracks decides, in openHistory, whether to launch the app or
     * go back.
     */
    private val d = AppDriver()

    // The methods of this class share one database: each starts from an empty table.
    @Before
    fun clear() = runBlocking {
        // Reads up to 1000 rows of each type from 1 to 3 and deletes them one by one, which covers
        // the at most 27 rows any test here saves.
        for (t in 1..3) HandyRoomHelper.dao().getByTypePaged(t, 0, 1000).forEach { HandyRoomHelper.dao().delete(it) }
    }

    /** Saves rows the way the scan (check tid) and create (saveQrData) screens do, oldest first. */
    private fun save(n: Int, scan: Boolean, prefix: String) = repeat(n) {
        // runBlocking waits for each suspend save. Scan rows go through saveQrDataByCheckTid and
        // create rows through saveQrData.
        runBlocking {
            if (scan) SaveQrEntity("$prefix$it", S_SCAN.value).saveQrDataByCheckTid()
            else SaveQrEntity("$prefix$it", S_CREATE.value).saveQrData()
        }
        // Rows are listed newest first, so after 25 saves the first page of 20 runs from scan 24
        // down to scan 5; the short settle keeps the saves apart.
        d.settle(10)
    }

    /**
     * Counts the rows of one type straight from the DAO, independent of what the screen has
     * loaded.
     */
    private fun dbCount(type: Int) = runBlocking { HandyRoomHelper.dao().getByTypePaged(type, 0, 1000).size }

    private fun Activity.rv() = findViewById<RecyclerView>(R.id.rvHistory)
    /**
     * single() fails when the ConcatAdapter holds no HistoryAdapter or more than one; items is the
     * loaded list, not the visible views.
     */
    private fun Activity.rows() = (rv().adapter as ConcatAdapter).adapters.filterIsInstance<HistoryAdapter>().single().items
    /**
     * Becomes true once the trailing load-state adapter has been told that no further page exists.
     */
    private fun Activity.ended() = (rv().adapter as ConcatAdapter).adapters
        .filterIsInstance<TrailingLoadStateAdapter<*>>().single().loadState.endOfPaginationReached
    private fun Activity.texts() = rows().map { it.contentText }
    /**
     * Works only for a position that currently has a view holder, that is, one laid out on screen;
     * the !! fails otherwise.
     */
    private fun Activity.row(i: Int) = rv().findViewHolderForAdapterPosition(i)!!.itemView
    private fun Activity.click(id: Int) { findViewById<View>(id).performClick(); d.settle(300) }

    /** From the launcher (first time) or back from the screen in front, to HdyMain, then its History button. */
    private fun openHistory(): Activity {
        // The first call launches the app; later calls back out of the screen in front, which must
        // leave HdyMain on top.
        if (d.stack.isEmpty()) d.launchApp() else d.back()
        d.settleUntil { d.front is HdyMain }
        d.front!!.click(R.id.mainHistory)
        assertTrue(d.front is HdyHistory)
        return d.front!!
    }

    private fun Activity.scrollToEnd() {
        // Scrolls to the last position, which includes the trailing load-state row, so the next
        // page can be requested; 600 ms lets it arrive.
        rv().scrollToPosition(rv().adapter!!.itemCount - 1)
        d.settle(600)
    }

    @Test
    fun savedRowsShowInTheirTabAndConfirmedDeleteRemovesOne() {
        save(25, true, "scan ")
        save(2, false, "made ")
        val h = openHistory()
        // The first page holds 20 of the 25 scan rows, and the two create rows stay on the other
        // tab.
        d.settleUntil { h.rows().size == 20 }
        assertEquals((24 downTo 5).map { "scan $it" }, h.texts())
        assertEquals("scan 24", h.row(0).findViewById<TextView>(R.id.tv_content).text)
        h.scrollToEnd()
        // The second page brings the remaining 5 rows, fewer than 20, so pagination ends at 25
        // with scan 0 last.
        d.settleUntil { h.rows().size == 25 }
        assertEquals("scan 0", h.texts().last())
        assertTrue(h.ended())

        h.rv().scrollToPosition(0)
        d.settle(300)
        // Row 1 is scan 23. Its delete button opens a confirm dialog, and the dialog's yes button
        // removes the row from both the database and the list.
        h.row(1).findViewById<View>(R.id.btn_delete).performClick()
        d.settle(100)
        h.click(R.id.d_yes)
        d.settleUntil { dbCount(S_SCAN.value) == 24 }
        assertEquals(24, h.rows().size)
        assertFalse("scan 23" in h.texts())
        // The dialog is gone once the delete is confirmed.
        assertNull(h.findViewById(R.id.d_yes))

        h.click(R.id.tabCreate)
        // The create tab lists its two rows newest first.
        d.settleUntil { h.texts() == listOf("made 1", "made 0") }
    }

    @Test
    fun fullPageLeavesPagingOpenAndShortPageEndsIt() {
        // Exactly 20 rows fill one page, so the end flag stays false until the next request comes
        // back with no new rows.
        save(20, true, "s")
        save(3, false, "c")
        val h = openHistory()
        d.settleUntil { h.rows().size == 20 }
        assertFalse(h.ended())
        h.scrollToEnd()
        d.settleUntil { h.ended() }
        assertEquals(20, h.rows().size)

        h.click(R.id.tabCreate)
        // Three rows are fewer than a page, so the create tab ends paging on its first load.
        d.settleUntil { h.rows().size == 3 }
        assertTrue(h.ended())
    }

    /** The screen event reaches the server replacement (host set only for the tap). */
    private fun tapPostsEvent(row: View, event: String) {
        // Port 0 lets the system pick a free port. The host property points the app at that port,
        // and the log property names the file the test reads for the event.
        val server = HandyStubServer.start(0)
        val log = File("target/history-events.log").apply { delete() }
        System.setProperty(StubServer.HOST, "http://127.0.0.1:${server.address.port}/")
        System.setProperty("handyqr.server.log", log.path)
        // The finally block clears both properties and stops the server even when the wait fails,
        // so later steps do not use this host.
        try {
            row.performClick()
            d.settleUntil { log.exists() && event in log.readText() }
        } finally {
            System.clearProperty(StubServer.HOST)
            System.clearProperty("handyqr.server.log")
            server.stop(0)
        }
    }

    @Test
    fun rowOpensItsResultAndCancelKeepsIt() {
        save(1, true, "https://example.com/")
        save(1, false, "hello ")
        var h = openHistory()
        d.settleUntil { h.rows().size == 1 }
        // Cancelling this dialog must close it and leave the row in both the list and the
        // database.
        h.row(0).findViewById<View>(R.id.btn_delete).performClick()
        d.settle(100)
        h.click(R.id.d_no)
        assertNull(h.findViewById(R.id.d_no))
        assertEquals(1, h.rows().size)
        assertEquals(1, dbCount(S_SCAN.value))

        // Tapping the scan row must post scan_report_h and open HdyScanResult showing the row's
        // text.
        tapPostsEvent(h.row(0), "scan_report_h")
        d.settleUntil { d.front is HdyScanResult && d.front!!.findViewById<TextView>(R.id.tvContent).text.toString() == "https://example.com/0" }

        // Backs out of the result screen to HdyMain and opens a fresh history screen, where the
        // create tab must be chosen again.
        h = openHistory()
        h.click(R.id.tabCreate)
        d.settleUntil { h.rows().size == 1 }
        tapPostsEvent(h.row(0), "create_report_h")
        d.settleUntil { d.front is HdyCreateResult && d.front!!.findViewById<TextView>(R.id.tvContent).text.toString() == "hello 0" }
    }

    @Test
    fun emptyTabButtonsOpenScanAndCreate() {
        // With an emptied table each tab shows its empty view: the scan tab's button opens HdyScan
        // and the create tab's opens HdyCreate1.
        var h = openHistory()
        d.settle(300)
        assertTrue(h.rows().isEmpty())
        h.click(R.id.empty_bt_scan)
        assertTrue(d.front is HdyScan)

        h = openHistory()
        h.click(R.id.tabCreate)
        h.click(R.id.empty_bt_create)
        assertTrue(d.front is HdyCreate1)
    }

}
