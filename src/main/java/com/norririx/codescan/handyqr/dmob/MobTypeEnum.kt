package com.norririx.codescan.handyqr.dmob

/**
 * Ad formats; typeName is the server's type string of a slot config.
 */
enum class MobTypeEnum(val typeName: String) {
    /**
     * typeName must equal the server's type string. Renaming it stops slot configs from matching.
     */
    HQ_OP("open"),
    HQ_IT("interstitial"),
    HQ_NT("native"),
    HQ_BN("banner"),
}
