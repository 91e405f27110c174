/*
 * Tests the business-card screens from end to end, through an AppDriver that starts activities and
 * advances the clock. Before each test, every saved card row is deleted; tests that need history
 * then seed cards directly through saveQrData. Each test opens the main screen and taps views by
 * id, letting time pass after every tap. It then checks the front screen, the rows in the
 * database, the adapter items, the toasts, the clipboard, the external intents and the MediaStore.
 */
package com.norririx.codescan.handyqr

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.king.zxing.util.CodeUtils
import com.norririx.codescan.handyqr.bs.AppValue.CodeSaveTypeEnum
import com.norririx.codescan.handyqr.dd.DeleteHistoryDialog
import com.norririx.codescan.handyqr.entity.SaveQrEntity
import com.norririx.codescan.handyqr.hdact.HdyCard1
import com.norririx.codescan.handyqr.hdact.HdyCard2
import com.norririx.codescan.handyqr.hdact.HdyCardHistory
import com.norririx.codescan.handyqr.hdact.HdyCardResult
import com.norririx.codescan.handyqr.hdact.HdyMain
import com.norririx.codescan.handyqr.rm.HandyRoomHelper
import com.norririx.codescan.handyqr.v.VCardView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import unnamed.HistoryAdapter
import unnamed.VCardContact

/** The business-card jobs: make a card on a template, and manage the card history. */
@RunWith(HandyTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CardJobsTest {
    /**
     * JUnit creates a new instance of this class for each test, so every test gets its own back
     * stack.
     */
    private val d = AppDriver()

    /**
     * Page 0 with a limit of 100 covers every card these tests create.
     */
    private fun cards() = runBlocking { HandyRoomHelper.dao().getByTypePaged(CodeSaveTypeEnum.S_CARD.value, 0, 100) }

    /**
     * Only the third, fourth, sixth and twelfth constructor arguments are set. The tests read the
     * third one back as nickname, together with the organization, email and phone.
     */
    private fun vCard(name: String, org: String?) = VCardContact(
        null, null, name, org, null, "$name@example.org", null, null, null, null, null,
        "+1 555 0100", null, null, null, null, null, null, null, null
    ).toVCardString()

    /**
     * saveQrData suspends, so it runs inside runBlocking. The entity is returned so that tests can
     * use its id.
     */
    private fun saveCard(name: String, org: String? = "Org", tid: Int = 1) = runBlocking {
        SaveQrEntity(contentText = vCard(name, org), saveType = CodeSaveTypeEnum.S_CARD.value, qrTid = tid)
            .also { it.saveQrData() }
    }

    /**
     * After each click, 600 ms of clock pass, so that started screens and delayed work have
     * finished before the next step.
     */
    private fun tap(id: Int) {
        d.front!!.findViewById<View>(id).performClick()
        d.settle(600)
    }

    private fun list() = d.front!!.findViewById<RecyclerView>(R.id.card_history_list)
    /**
     * The list's ConcatAdapter holds the HistoryAdapter first. Reading its items gives the data
     * behind the rows, including selectState.
     */
    private fun rows() = ((list().adapter as ConcatAdapter).adapters[0] as HistoryAdapter).items

    /**
     * The row must already be bound to a view holder, or the !! fails.
     */
    private fun tapRow(i: Int) {
        list().findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        d.settle(600)
    }

    /**
     * The delete dialog is added as a child view of the activity's content frame, so it is found
     * there and not as a window.
     */
    private fun dialogShown(a: Activity) =
        a.findViewById<android.view.ViewGroup>(android.R.id.content).let { c ->
            (0 until c.childCount).any { c.getChildAt(it) is DeleteHistoryDialog }
        }

    // The first start in a process brings up the hot-start screen over the main screen; wait it out.
    private fun openMain() {
        d.launch(HdyMain::class.java)
        d.settleUntil(60_000) { d.front is HdyMain }
    }

    /**
     * Starting from zero card rows keeps the later single() and isEmpty() checks exact.
     */
    @Before
    fun clear() = runBlocking { cards().forEach { HandyRoomHelper.dao().delete(it) } }

    @Test
    fun secondTemplateFormMakesCardWithQrSaveShareCopy() {
        openMain()
        tap(R.id.mainCard)
        tap(R.id.vcard2)
        val form = d.front as HdyCard2
        assertEquals(2, form.intent.getIntExtra("bundle_key_vcard_tid", 0))
        tap(R.id.btnCreate)
        // With the name empty, creating shows a toast, keeps the form in front and saves nothing.
        assertEquals("Please enter a name", ShadowToast.getTextOfLatestToast())
        assertSame(form, d.front)
        assertTrue(cards().isEmpty())

        val fields = listOf("Ada Lovelace", "Analytical Engines", "+44 20 7946 0000", "ada@example.org")
        listOf(R.id.etName, R.id.etOrganization, R.id.etPhone, R.id.etEmail)
            .forEachIndexed { i, id -> form.findViewById<EditText>(id).setText(fields[i]) }
        tap(R.id.btnCreate)
        d.settleUntil { d.front is HdyCardResult }
        val row = cards().single()
        assertEquals(2, row.qrTid)

        // Picks the drawn card bitmap up from the result screen.
        val card = d.front!!.findViewById<VCardView>(R.id.qrView).vCardBitmap!!
        assertEquals(0xFFF57C00.toInt(), card.getPixel(20, 20)) // the second template's header band
        // Reading the code back out of the bitmap and parsing it must return the four entered
        // fields in the same order.
        val read = VCardContact.Companion().parse(CodeUtils.parseCode(card))!!
        assertEquals(fields, listOf(read.nickname, read.organization, read.phone, read.email))

        tap(R.id.btnCopy)
        val clip = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copying puts the stored vCard text on the clipboard.
        assertEquals(row.contentText, clip.primaryClip!!.getItemAt(0).text.toString())
        tap(R.id.btnShare)
        // Share targets no activity inside the app, so AppDriver keeps the chooser intent in
        // external.
        assertEquals(Intent.ACTION_CHOOSER, d.external.last().action)
        tap(R.id.btnSave)
        assertEquals("Download successfully", ShadowToast.getTextOfLatestToast())
        RuntimeEnvironment.getApplication().contentResolver
            .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { assertEquals(1, it.count) }
    }

    @Test
    fun vCardRoundTripAndMissingFieldDrawsNoNull() {
        val read = VCardContact.Companion().parse(vCard("Grace", "Navy"))!!
        assertEquals(listOf("Grace", "Navy", "+1 555 0100", "Grace@example.org"),
            listOf(read.nickname, read.organization, read.phone, read.email))
        // Text that is not a vCard parses to null.
        assertNull(VCardContact.Companion().parse("MECARD:N:Grace;;"))

        val saved = saveCard("Grace", org = null, tid = 3)
        openMain()
        d.launch(Intent(RuntimeEnvironment.getApplication(), HdyCardResult::class.java).putExtra("bundle_key_find_id", saved.id))
        d.settleUntil { d.front!!.findViewById<VCardView>(R.id.qrView).vCardBitmap != null }
        val shown = d.front!!.findViewById<VCardView>(R.id.qrView).vCardBitmap!!
        // A card saved with a null organization must draw pixel for pixel the same as one drawn
        // with an empty organization.
        val blankOrg = VCardView(d.front!!).apply { setData("Grace", "", "+1 555 0100", "Grace@example.org", 3) }.vCardBitmap!!
        assertTrue(shown.sameAs(blankOrg))
    }

    @Test
    fun selectTwoAndDeleteLeavesTheRestThenDeletingAllShowsEmpty() {
        listOf("A", "B", "C").forEach { saveCard(it) }
        openMain()
        tap(R.id.mainCard)
        tap(R.id.ivHistory)
        val history = d.front as HdyCardHistory
        d.settleUntil { rows().size == 3 }
        // The first tap on delete enters select mode. The later asserts show that 0 means
        // unselected and -1 means out of select mode.
        tap(R.id.ibt_delete)
        // Ids are taken from the adapter order before tapping, so the check below can tell which
        // row survived.
        val picked = rows().take(2).map { it.id }
        tapRow(0)
        tapRow(1)
        tap(R.id.ibt_delete)
        assertTrue(dialogShown(history))
        tap(R.id.d_yes)
        d.settleUntil { cards().size == 1 }
        assertFalse(cards().single().id in picked)
        // After deleting, the remaining row has left select mode.
        assertEquals(listOf(-1), rows().map { it.selectState })

        tap(R.id.ibt_delete)
        tapRow(0)
        tap(R.id.ibt_delete)
        tap(R.id.d_yes)
        d.settleUntil { cards().isEmpty() }
        assertTrue(rows().isEmpty())
        // From the empty state, the create button leads to the first template form.
        tap(R.id.empty_bt_create)
        assertTrue(d.front is HdyCard1)
    }

    @Test
    fun deleteWithNothingSelectedOnlyLeavesSelectMode() {
        val kept = listOf("D", "E").map { saveCard(it) }
        openMain()
        tap(R.id.mainCard)
        tap(R.id.ivHistory)
        d.settleUntil { rows().size == 2 }
        tap(R.id.ibt_delete)
        assertEquals(listOf(0, 0), rows().map { it.selectState })
        // A second tap with nothing selected leaves select mode without a dialog and deletes
        // nothing.
        tap(R.id.ibt_delete)
        assertFalse(dialogShown(d.front!!))
        assertEquals(listOf(-1, -1), rows().map { it.selectState })
        assertEquals(2, cards().size)
        val id = rows()[1].id
        // Outside select mode, tapping a row opens the result screen for that row's id.
        tapRow(1)
        assertTrue(d.front is HdyCardResult)
        assertEquals(id, d.front!!.intent.getStringExtra("bundle_key_find_id"))
        assertTrue(kept.any { it.id == id })
    }
}
