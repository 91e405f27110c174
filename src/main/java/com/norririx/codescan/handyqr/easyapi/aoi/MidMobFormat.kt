package com.norririx.codescan.handyqr.easyapi.aoi

/**
 * Ad format names reported with paid ad events.
 */
enum class MidMobFormat(val value: String) {
    INTERSTITIAL("INTERSTITIAL"),
    /**
     * The constant APPOPEN reports as "APP_OPEN". Send value, not the constant name.
     */
    APPOPEN("APP_OPEN"),
    NATIVE("NATIVE"),
    BANNER("BANNER"),
}
