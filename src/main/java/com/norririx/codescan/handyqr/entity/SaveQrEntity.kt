/*
 * Room entity for a saved code in table_handy_qr, holding its text, save kind, barcode format,
 * content type ID and creation time. getTypeIcon maps the type ID to a drawable. Both save methods
 * set an MD5-derived id and the current time, then insert through HandyRoomHelper's DAO.
 * saveQrDataByCheckTid first infers the type ID from the text.
 */
package com.norririx.codescan.handyqr.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.zxing.BarcodeFormat
import com.norririx.codescan.handyqr.R
import com.norririx.codescan.handyqr.bs.AppValue.CodeSaveTypeEnum
import com.norririx.codescan.handyqr.bs.AppValue.CodeTypeEnum
import com.norririx.codescan.handyqr.kotlinetx.md5
import com.norririx.codescan.handyqr.rm.HandyRoomHelper

@Entity(tableName = "table_handy_qr")
data class SaveQrEntity(
    var contentText: String = "",
    var saveType: Int = CodeSaveTypeEnum.S_CREATE.value,
    var codeFormat: BarcodeFormat = BarcodeFormat.QR_CODE,
    var qrTid: Int = CodeTypeEnum.TID_TEXT.value,
    var createTimeMillis: Long = 0L,
    @PrimaryKey
    var id: String = "0000000000000000",

) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it. Defaults
     * to -1.
     */
    var selectState: Int=-1

    /**
     * 获取二维码的类型图标
     */
    fun getTypeIcon(): Int {
        // Any type ID not listed gets the text icon, the same as TID_TEXT.
        return when (qrTid) {
            CodeTypeEnum.TID_TEXT.value -> R.drawable.ct_text
            CodeTypeEnum.TID_URL.value -> R.drawable.ct_url
            CodeTypeEnum.TID_EMAIL.value -> R.drawable.ct_email
            CodeTypeEnum.TID_WIFI.value -> R.drawable.ct_wifi
            CodeTypeEnum.TID_SMS.value -> R.drawable.ct_sms
            CodeTypeEnum.TID_POSITION.value -> R.drawable.ct_postion
            CodeTypeEnum.TID_PHONE.value -> R.drawable.ct_phone
            CodeTypeEnum.TID_CONTACT.value -> R.drawable.ct_contact
            CodeTypeEnum.TID_SOCIAL_FB.value -> R.drawable.ct_fb
            CodeTypeEnum.TID_SOCIAL_INS.value -> R.drawable.ct_ins
            CodeTypeEnum.TID_SOCIAL_WTS.value -> R.drawable.ct_whats
            CodeTypeEnum.TID_SOCIAL_YTB.value -> R.drawable.ct_ytb
            else -> R.drawable.ct_text
        }
    }

    suspend fun saveQrData() {
        // The hash covers both the text and the type ID. For example, text abc with type 3 hashes
        // "hdy-abc-3", so the same text saved under two types gets two ids.
        this.id = "hdy-${this.contentText}-${this.qrTid}".md5()
        this.createTimeMillis = System.currentTimeMillis()
        HandyRoomHelper.dao().insert(this)
    }

    suspend fun saveQrDataByCheckTid() {


        // The whole text must match the URL pattern, whose last character cannot be punctuation
        // such as . , ; ! ? or :. A match is sorted by host substring. Any other text is tested
        // against case-sensitive prefixes in order and falls back to TID_TEXT.
        this.qrTid = if (contentText.matches("(https?|ftp|file)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]".toRegex())) {
            // Only the Instagram check ignores case.
            if (this.contentText.contains("www.facebook.com")) {
                CodeTypeEnum.TID_SOCIAL_FB.value
            } else if (this.contentText.contains("www.instagram.com", ignoreCase = true)) {
                CodeTypeEnum.TID_SOCIAL_INS.value
            } else if (this.contentText.contains("www.youtube.com") || this.contentText.startsWith("vnd.youtube://")) {
                CodeTypeEnum.TID_SOCIAL_YTB.value
            } else if (this.contentText.contains("www.whatsapp.com")) {
                CodeTypeEnum.TID_SOCIAL_WTS.value
            } else {
                CodeTypeEnum.TID_URL.value
            }

        } else if (contentText.startsWith("WIFI:")) {
            CodeTypeEnum.TID_WIFI.value
        } else if (contentText.startsWith("MATMSG:") || contentText.startsWith("mailto:")) {
            CodeTypeEnum.TID_EMAIL.value
        } else if (contentText.startsWith("smsto:")) {
            CodeTypeEnum.TID_SMS.value
        } else if (contentText.startsWith("geo:")) {
            CodeTypeEnum.TID_POSITION.value
        } else if (contentText.startsWith("tel:")) {
            CodeTypeEnum.TID_PHONE.value
        } else if (contentText.startsWith("BEGIN:VCARD")) {
            CodeTypeEnum.TID_CONTACT.value
        } else {
            CodeTypeEnum.TID_TEXT.value
        }
        // Here the id leaves out qrTid, so the same text always maps to one id whatever type it is
        // given.
        this.id = "hdy-${this.contentText}".md5()
        this.createTimeMillis = System.currentTimeMillis()
        HandyRoomHelper.dao().insert(this)

    }


}
