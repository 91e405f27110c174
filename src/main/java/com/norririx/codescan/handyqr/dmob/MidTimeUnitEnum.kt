package com.norririx.codescan.handyqr.dmob

/**
 * Window units of the server's slot limits.
 */
enum class MidTimeUnitEnum(val unit: String) {
    /**
     * unit is compared with the server's unit string. Changing it breaks limit parsing.
     */
    H_DAY("day"),
    H_HOUR("hour"),
    H_MINUTE("minute"),
}
