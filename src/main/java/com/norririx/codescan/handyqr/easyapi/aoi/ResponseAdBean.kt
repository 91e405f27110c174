/*
 * Ad response: syncXptAdList forwards its list only when it is not null.
 */
package com.norririx.codescan.handyqr.easyapi.aoi

class ResponseAdBean {
    var nhpcwroxbmu = 0
        private set
    var eaqaxbrnsmxsd: ArrayList<HdyqAd>? = null
        private set
}
