package com.norririx.codescan.handyqr.easyapi.aoi

/**
 * Ad entry read from the ad response; setters are private so entries are read-only to callers.
 */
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

    fun getPriority(): Int = dhhsfphuodm
    fun getPackageName(): String = dkzrgol ?: ""
    fun getPosition(): Int = ggzbbx
    fun getLinkUrl(): String = gvqadvgwewipc ?: ""
    fun getDisplayType(): Int = htpriqwtmic
    fun getTitle(): String = uxxagvtawtrc ?: ""
    fun getDuration(): Long = vsvhmsrsrpg.toLong()
    fun getStartTime(): Long = wgopdpjbbdihb
    fun getWidth(): Int = xdfiodfiwabnj
    fun getHeight(): Int = xpgtesf
    fun getImageUrl(): String = yzvmryz ?: ""
    fun getSortOrder(): Long = ztxpjwjieye.toLong()
}
