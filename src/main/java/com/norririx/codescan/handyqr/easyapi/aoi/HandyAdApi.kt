/*
 * Describes the ad configuration request. Its fields are renamed through @HttpRename and carry app
 * and device details, and getApi gives the request path. The cache settings let a failed call fall
 * back to a stored response.
 */
package com.norririx.codescan.handyqr.easyapi.aoi

import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestCache
import com.hjq.http.model.CacheMode
import com.norririx.codescan.handyqr.bs.HandyApplication
import unnamed.AppInfoUtil
import unnamed.DeviceUtil

/**
 * 广告配置 api
 */
class HandyAdApi : IRequestApi, IRequestCache {

    @HttpRename("zxdsjuoplweju")
    private val appId = "YOUR_APP_ID"

    /**
     * Device and install details are read once, when the object is constructed, not when the
     * request is sent.
     */
    @HttpRename("ycubgo")
    private val deviceId = AppInfoUtil.getDeviceId()

    @HttpRename("fdakejwratn")
    private val installTime = AppInfoUtil.getInstallTime(HandyApplication.instance)

    @HttpRename("wstterlhm")
    private val deviceType = DeviceUtil.getDeviceType()

    @HttpRename("oekyckppxd")
    private val appVersion: String = AppUtils.getAppVersionName()

    @HttpRename("dgdvaruva")
    private val sysVersion = "Android ${Build.VERSION.RELEASE}"

    @HttpRename("typreqjrtrd")
    private val sdkVersion = DeviceUtil.getSdkVersion()

    @HttpRename("oqizhytdfa")
    private val manufacturer = DeviceUtil.getManufacturer()

    override fun getApi(): String {
        return "centre/flat/weblogic/tag.c/adConfig"
    }

    /**
     * When the network request fails, a previously cached response is used instead of an error.
     */
    override fun getCacheMode(): CacheMode {
        return CacheMode.USE_CACHE_AFTER_FAILURE
    }

    override fun getCacheTime(): Long {
        return 0
    }
}
