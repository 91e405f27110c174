package com.norririx.codescan.handyqr.schema

/**
 * Payload schemas of a code's text.
 */
enum class BarcodeSchema {
    /**
     * Text in vCard form, the kind VCardView encodes into its QR.
     */
    VCARD,
}
