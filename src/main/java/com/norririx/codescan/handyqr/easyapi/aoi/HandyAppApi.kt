/*
 * Describes the app configuration request, which sends only the app id and device id. Like the ad
 * config request, it falls back to a cached response when the network call fails.
 */
package com.norririx.codescan.handyqr.easyapi.aoi

import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestCache
import com.hjq.http.model.CacheMode
import unnamed.AppInfoUtil

/**
 * app 配置 api
 */
class HandyAppApi : IRequestApi, IRequestCache {

    @HttpRename("fmwhommixlxsb")
    private val appId = "YOUR_APP_ID"

    @HttpRename("etbfmdrhsrg")
    private val deviceId = AppInfoUtil.getDeviceId()

    override fun getApi(): String {
        return "const/chop/pluging/v1.1/scheme/hope"
    }

    override fun getCacheMode(): CacheMode {
        return CacheMode.USE_CACHE_AFTER_FAILURE
    }

    override fun getCacheTime(): Long {
        return 0
    }
}
