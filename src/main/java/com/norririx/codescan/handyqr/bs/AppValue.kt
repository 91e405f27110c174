package com.norririx.codescan.handyqr.bs

/**
 * Values stored with each saved code: its content type (qrTid) and which list it belongs to
 * (saveType). The ints are written to the database, so they must not change.
 */
object AppValue {

    enum class CodeTypeEnum(val value: Int) {
        TID_TEXT(1),
        TID_URL(2),
        TID_EMAIL(3),
        TID_WIFI(4),
        TID_SMS(5),
        TID_POSITION(6),
        TID_PHONE(7),
        TID_CONTACT(8),
        TID_SOCIAL_FB(9),
        TID_SOCIAL_INS(10),
        TID_SOCIAL_WTS(11),
        TID_SOCIAL_YTB(12),
    }

    /**
     * The list a saved code appears in. HdyCard2 saves with S_CARD and keeps its card template
     * number in qrTid.
     */
    enum class CodeSaveTypeEnum(val value: Int) {
        S_SCAN(1),
        S_CREATE(2),
        S_CARD(3),
    }
}
