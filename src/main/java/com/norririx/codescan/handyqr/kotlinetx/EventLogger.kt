package com.norririx.codescan.handyqr.kotlinetx

import android.util.Log

/**
 * Debug log of the ad managers; the message comes first, then the tag.
 */
object EventLogger {
    /**
     * Swapping the arguments at a call site logs the message under the tag's text.
     */
    fun log(msg: String, tag: String) {
        Log.d(tag, msg)
    }
}
