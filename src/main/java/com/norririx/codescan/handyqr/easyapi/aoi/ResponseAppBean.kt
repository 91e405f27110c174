/*
 * App response: its ProductInfo reaches the syncXptProduct listener only when present.
 */
package com.norririx.codescan.handyqr.easyapi.aoi

class ResponseAppBean {
    var czqcwbe = 0
        private set
    var lnutdgpimagta: ProductInfo? = null
        private set
}
