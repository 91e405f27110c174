package com.norririx.codescan.handyqr.dmob

/**
 * What MobMgrNative.checkShowMob asks the screen to do with its native slot.
 */
enum class NativeShowEnum {
    LOADING_RETRY,
    HIDE_VIEW,
    SHOW_COMPLETE,
    /**
     * HdyCard2 answers WAIT_LOOP by restarting its countdown and then checking again.
     */
    WAIT_LOOP,
}
