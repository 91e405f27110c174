/*
 * Product payload handed to the syncXptProduct listener: an Int plus an optional FcsKeyValue list.
 */
package com.norririx.codescan.handyqr.easyapi.aoi

class ProductInfo {
    var mazvpmiqo = 0
        private set
    var ujclisols: ArrayList<FcsKeyValue>? = null
        private set
}
