/*
 * Builds one event report request. App and device fields are fixed at construction, and a with
 * method then overwrites the event id, times, page or args, returning the same instance for
 * chaining. Fields a with method doesn't touch keep earlier values. For example, chaining
 * withMobEvent then withScreen sends the mob args and referrer under the screen event id.
 */
package com.norririx.codescan.handyqr.easyapi.aoi

import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestCache
import com.hjq.http.model.CacheMode
import com.norririx.codescan.handyqr.bs.HandyApplication
import com.tencent.mmkv.MMKV
import java.util.HashMap
import unnamed.AppInfoUtil
import unnamed.DeviceUtil
import unnamed.PageTracker

/**
 * 事件上报 api，各 with 方法设置事件参数并返回自身以便链式调用
 */
class HandyLogApi : IRequestApi, IRequestCache {

    @HttpRename("zgjxw")
    private var localTimestamp: Long = 0L

    @HttpRename("jgvpy")
    private val appId = "YOUR_APP_ID"

    @HttpRename("gqsouc")
    private val appName = "QRGenie"

    @HttpRename("daeffc")
    private val deviceId = AppInfoUtil.getDeviceId()

    @HttpRename("tqa")
    private val appVersion: String = AppUtils.getAppVersionName()

    @HttpRename("opblz")
    private val deviceType = DeviceUtil.getDeviceType()

    @HttpRename("uvwrfs")
    private val deviceOs = "Android"

    @HttpRename("bgvnl")
    private val sysVersion = "Android ${Build.VERSION.RELEASE}"

    /**
     * This event id is sent if no with method is called.
     */
    @HttpRename("nsqko")
    private var eventId = "10001"

    @HttpRename("qlvmp")
    private var installReferrer = ""

    @HttpRename("vwwydv")
    private var localTime = ""

    @HttpRename("gwiyyu")
    private var page = ""

    @HttpRename("citcy")
    private var args: HashMap<String, String> = HashMap()


    /**
     * Reports the install time rather than the current time, because the timestamp comes from
     * AppInfoUtil.getInstallTime. The referrer read from MMKV becomes empty when no value is
     * stored.
     */
    fun withInstall(): HandyLogApi {
        eventId = "10003"
        installReferrer = MMKV.defaultMMKV().decodeString("save_key_install_ref") ?: ""
        localTimestamp = AppInfoUtil.getInstallTime(HandyApplication.instance)
        localTime = TimeUtils.millis2String(localTimestamp)
        return this
    }

    /**
     * The mob event, like withScreen, stamps the current time.
     */
    fun withMobEvent(mobEvent: EventMobArgs): HandyLogApi {

        eventId = "10001"
        page = PageTracker.getCurrentPage()
        installReferrer = MMKV.defaultMMKV().decodeString("save_key_install_ref") ?: ""
        localTimestamp = System.currentTimeMillis()
        localTime = TimeUtils.millis2String(localTimestamp)
        // A fresh map replaces any previous args. Its keys match the @HttpRename names on
        // EventMobArgs, plus two extra entries.
        args = HashMap<String, String>().apply {
            put("egk", mobEvent.getMidPositionId())
            put("ppk", mobEvent.getUnitId())
            put("alx", mobEvent.getFormat())
            put("lwn", mobEvent.getMobAction())
            put("umj", mobEvent.getMobValue())
            put("uvarf", mobEvent.getMobCurrency())
            put("drgf", mobEvent.getSource())
            put("epxd", AppInfoUtil.getDeviceTag())
            put("faaqkb", "Android23.4.0")
        }
        return this
    }

    /**
     * Unlike the other two methods, this leaves installReferrer and args unchanged, so they stay
     * empty unless set earlier on this instance.
     */
    fun withScreen(screenName: String): HandyLogApi {

        eventId = "10000"
        page = screenName
        localTimestamp = System.currentTimeMillis()
        localTime = TimeUtils.millis2String(localTimestamp)
        return this
    }

    override fun getApi(): String {
        return "xdbs/gwdy/kflsw/version2/goqjsl"
    }

    /**
     * Event reports skip the cache, unlike the two config requests.
     */
    override fun getCacheMode(): CacheMode {
        return CacheMode.NO_CACHE
    }

    override fun getCacheTime(): Long {
        return 0
    }
}
