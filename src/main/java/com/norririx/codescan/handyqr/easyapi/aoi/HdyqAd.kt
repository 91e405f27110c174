/*
 * Holds one entry of the ad list that syncXptAdList passes to its listener. Fields can be set only
 * inside the class, so other code reads them through the named getters.
 */
package com.norririx.codescan.handyqr.easyapi.aoi

class HdyqAd {
    var dhhsfphuodm = 0
        private set
    var dkzrgol: String? = null
        private set
    var ggzbbx = 0
        private set
    var gvqadvgwewipc: String? = null
        private set
    var htpriqwtmic = 0
        private set
    var uxxagvtawtrc: String? = null
        private set
    var vsvhmsrsrpg = 0
        private set
    var wgopdpjbbdihb: Long = 0
        private set
    var xdfiodfiwabnj = 0
        private set
    var xpgtesf = 0
        private set
    var yzvmryz: String? = null
        private set
    var ztxpjwjieye = 0
        private set

    /**
     * The getters give readable names to the fields: nullable strings come back as an empty string
     * when null, and the two limit lengths widen from Int to Long.
     */
    fun getPriority(): Int = dhhsfphuodm
    fun getTypeName(): String = dkzrgol ?: ""
    fun getShowLimitFlag(): Int = ggzbbx
    fun getUnitId(): String = gvqadvgwewipc ?: ""
    fun getShowMax(): Int = htpriqwtmic
    fun getShowLimitUnit(): String = uxxagvtawtrc ?: ""
    fun getShowLimitLength(): Long = vsvhmsrsrpg.toLong()
    fun getPositionId(): Long = wgopdpjbbdihb
    fun getClickLimitFlag(): Int = xdfiodfiwabnj
    fun getClickMax(): Int = xpgtesf
    fun getClickLimitUnit(): String = yzvmryz ?: ""
    fun getClickLimitLength(): Long = ztxpjwjieye.toLong()
}
