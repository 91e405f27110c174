package com.norririx.codescan.handyqr.dmob

/**
 * Load and show progress reported by the full-screen and native ad managers.
 */
enum class MobSchedule {
    /**
     * LOADING through EMPTY describe loading. SHOW_COMPLETE, SHOW_FAILURE and CLOSE describe
     * showing.
     */
    LOADING,
    LOAD_COMPLETE,
    LOAD_FAILURE,
    EMPTY,
    SHOW_COMPLETE,
    SHOW_FAILURE,
    CLOSE,
}
