/*
 * Sends usage events and fetches ad and product settings through EasyHttp, and also acts as the
 * IRequestServer that supplies the host and JSON body type. Each post or sync method launches its
 * own coroutine on Dispatchers.IO and returns at once, so results reach callers only through the
 * lambdas given to the sync methods. The MMKV key sp_install_key keeps install state between
 * launches. A single instance is created lazily through getInstance.
 */
package com.norririx.codescan.handyqr.easyapi.aoi

import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestBodyStrategy
import com.hjq.http.config.IRequestServer
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.hjq.http.listener.OnHttpListener
import com.hjq.http.model.RequestBodyType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import unnamed.AdSettings

class HandyMidServer private constructor() : IRequestServer {


    fun postEventInstall() {
        CoroutineScope(Dispatchers.IO).launch {
            // The install event is sent only until one upload has succeeded
            val state = MMKV.defaultMMKV().decodeBool("sp_install_key", false)
            if (!state) {
                EasyHttp.post(ApplicationLifecycle.getInstance()).api(HandyLogApi().withInstall()).request(object : OnHttpListener<ResponseLogBean> {

                    override fun onHttpSuccess(bean: ResponseLogBean?) {
                        // The flag is set only on success, so a failed upload leaves it false and
                        // the next call sends the install event again.
                        MMKV.defaultMMKV().encode("sp_install_key", true)
                    }

                    override fun onHttpFail(e: Throwable?) {
                    }
                })
            }
        }

    }

    fun postEventMob(mobEvent: EventMobArgs) {
        CoroutineScope(Dispatchers.IO).launch {
            // Both callbacks below are empty, so the response and any error are dropped.
            EasyHttp.post(ApplicationLifecycle.getInstance()).api(HandyLogApi().withMobEvent(mobEvent))
                .request(object : OnHttpListener<ResponseLogBean> {

                    override fun onHttpSuccess(result: ResponseLogBean) {
                    }

                    override fun onHttpFail(throwable: Throwable) {
                    }
                })

        }

    }

    fun postEventScreen(screenName: String) {
        CoroutineScope(Dispatchers.IO).launch {
            EasyHttp.post(ApplicationLifecycle.getInstance()).api(HandyLogApi().withScreen(screenName)).request(object : OnHttpListener<ResponseLogBean> {

                override fun onHttpSuccess(bean: ResponseLogBean?) {
                }

                override fun onHttpFail(e: Throwable?) {
                }
            })
        }
    }

    fun syncXptAdList(listener: ((List<HdyqAd>) -> Unit)) {
        CoroutineScope(Dispatchers.IO).launch {
            EasyHttp.get(ApplicationLifecycle.getInstance()).api(HandyAdApi()).request(object : OnHttpListener<ResponseAdBean> {

                override fun onHttpFail(e: Throwable?) {
                    // Readiness is raised on failure too, so it does not depend on the ad fetch
                    // succeeding.
                    AdSettings.setMobReady(true)
                }

                override fun onHttpSuccess(bean: ResponseAdBean?) {
                    // The listener is skipped when the body or its ad list is null, but readiness
                    // is still set.
                    bean?.eaqaxbrnsmxsd?.let { listener.invoke(it) }
                    AdSettings.setMobReady(true)
                }
            })
        }

    }

    fun syncXptProduct(listener: ((ProductInfo) -> Unit)) {
        CoroutineScope(Dispatchers.IO).launch {
            EasyHttp.get(ApplicationLifecycle.getInstance()).api(HandyAppApi()).request(object : OnHttpListener<ResponseAppBean> {

                override fun onHttpSuccess(bean: ResponseAppBean?) {
                    // The elvis return leaves early when the body or its product is null, so the
                    // listener never receives null.
                    listener.invoke(bean?.lnutdgpimagta ?: return)
                }

                override fun onHttpFail(e: Throwable?) {
                }
            })
        }
    }

    override fun getHost(): String {
        // Uses the handyqr.server.host system property when it is set, otherwise the built-in
        // default host.
        return System.getProperty("handyqr.server.host") ?: "https://edc.appserver.example/"
    }

    override fun getBodyType(): IRequestBodyStrategy {
        return RequestBodyType.JSON
    }

    companion object {
        @Volatile
        private var instance: HandyMidServer? = null

        fun getInstance(): HandyMidServer {
            // The volatile read skips the lock once an instance exists, and the second check
            // inside the lock stops two threads from each creating one.
            return instance ?: synchronized(this) {
                instance ?: HandyMidServer().also { instance = it }
            }
        }
    }

}
