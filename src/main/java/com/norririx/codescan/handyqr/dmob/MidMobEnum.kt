package com.norririx.codescan.handyqr.dmob

/**
 * Ad slots. The id is the server's position id: the key of the slot's saved limits and the value
 * reported with paid events. Gated slots are skipped after the user has left through an ad click.
 */
enum class MidMobEnum(val id: Long, private val gated: Boolean) {
    /**
     * The hundreds digit follows the format: 1xx open, 2xx interstitial, 3xx native, 4xx banner.
     */
    OP_SPLASH(101, false),
    OP_SPLASH_HOT(102, false),
    IT_MORE(201, true),
    IT_SCAN(202, true),
    IT_SCAN_REPORT(203, true),
    IT_SCAN_HISTORY(204, true),
    IT_CREATE(205, true),
    IT_CREATE_EDIT(206, true),
    IT_CREATE_REPORT(207, true),
    IT_CARD(208, true),
    IT_CARD_REPORT(209, true),
    NT_MAIN(301, true),
    NT_HISTORY(302, true),
    NT_SCAN(303, true),
    NT_CREATE(304, true),
    NT_CREATE_REPORT(305, true),
    NT_CARD(306, true),
    NT_CARD_REPORT(307, true),
    BN_MAIN(401, false);

    /**
     * Open-ad and banner slots return false, so they are never skipped.
     */
    fun isGated(): Boolean = gated
}
