/*
 * The test runs each case through two steps. For contents made by a form builder, it first checks
 * that the builder gives exactly the expected payload text. Going by the expected strings, ';',
 * ',' and ':' in values get a backslash, and a "nopass" network drops its password. Every content,
 * built or literal, is then saved through saveQrDataByCheckTid. Its type is checked twice: on the
 * entity in memory, and on the row read back from Room by the entity's id.
 */
package com.norririx.codescan.handyqr

import com.norririx.codescan.handyqr.bs.AppValue.CodeTypeEnum.*
import com.norririx.codescan.handyqr.entity.SaveQrEntity
import com.norririx.codescan.handyqr.rm.HandyRoomHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.*

/** The create form's payload texts and the type SaveQrEntity.saveQrDataByCheckTid gives each saved content. */
@RunWith(HandyTestRunner::class)
class QrPayloadTest {
    @Test
    fun payloadsAreBuiltAndSavedWithTheirDetectedType() {
        // The arguments are positional, and only the name pair, the email and the phone are set.
        // Its exact text is not asserted here, only that it is detected as a contact.
        val vcard = VCardContact("Ann", "Lee", null, null, null, "ann@x.co", null, null, null, null, null,
            "+1555", null, null, null, null, null, null, null, null).toVCardString()
        // content, the text the builder must produce (null: not built here), detected type
        val cases = listOf(
            Triple(WifiQrBuilder(wifiEncryption = "WPA", wifiName = "Home;Net", wifiPassword = "p:w").build(), "WIFI:T:WPA;S:Home\\;Net;P:p\\:w;;", TID_WIFI),
            Triple(WifiQrBuilder(wifiEncryption = "nopass", wifiName = "Cafe", wifiPassword = "kept").build(), "WIFI:T:nopass;S:Cafe;;", TID_WIFI),
            Triple(EmailQrBuilder(to = "a@b.co", subject = "", body = "Hi, you").build(), "MATMSG:TO:a@b.co;BODY:Hi\\, you;;", TID_EMAIL),
            Triple(SmsQrBuilder(phoneNumber = "+1555", content = "Hi").build(), "smsto:+1555:Hi", TID_SMS),
            Triple(GeoQrBuilder(latitude = "40.7", longitude = "-74.0").build(), "geo:40.7,-74.0", TID_POSITION),
            Triple(PhoneQrBuilder("+1555").build(), "tel:+1555", TID_PHONE),
            Triple(vcard, null, TID_CONTACT),
            Triple("mailto:a@b.co", null, TID_EMAIL),
            Triple("https://www.facebook.com/me", null, TID_SOCIAL_FB),
            Triple("https://www.instagram.com/me", null, TID_SOCIAL_INS),
            Triple("https://www.youtube.com/watch?v=1", null, TID_SOCIAL_YTB),
            Triple("https://www.whatsapp.com/", null, TID_SOCIAL_WTS),
            Triple("http://example.com/a?b=c", null, TID_URL),
            Triple("https://", null, TID_TEXT),
            Triple("hello", null, TID_TEXT),
        )
        for ((content, built, type) in cases) {
            if (built != null) assertEquals(built, content)
            val entity = SaveQrEntity(contentText = content)
            runBlocking { entity.saveQrDataByCheckTid() }
            // The content is passed as the failure message, so a failing assertion names the case
            // that broke.
            assertEquals(content, type.value, entity.qrTid)
            // This reads back by entity.id, so the save must assign the id. The !! fails the test
            // if no row was stored under it.
            assertEquals(content, type.value, runBlocking { HandyRoomHelper.dao().getById(entity.id) }!!.qrTid)
        }
    }
}
