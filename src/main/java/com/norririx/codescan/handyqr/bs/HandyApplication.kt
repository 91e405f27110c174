/*
 * Sets up process-wide state when the app starts: it stores the Application in a companion field,
 * initializes MMKV, configures the EasyHttp client and then starts ad setup. MMKV is initialized
 * before the HTTP setup because the request interceptor reads from it. The interceptor adds a
 * source header and a timestamped signature to each request. It also rewrites each readable
 * response by extracting an inner payload from nested JSON wrappers, so request handlers receive
 * the extracted text.
 */
package com.norririx.codescan.handyqr.bs

import android.app.Application
import com.hjq.http.EasyConfig
import com.hjq.http.config.IRequestInterceptor
import com.hjq.http.model.HttpHeaders
import com.hjq.http.model.HttpParams
import com.hjq.http.request.HttpRequest
import com.norririx.codescan.handyqr.dmob.RdyMobInit
import com.norririx.codescan.handyqr.easyapi.aoi.HandyMidServer
import com.tencent.mmkv.MMKV
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.GzipSource
import org.json.JSONObject
import unnamed.AppRequestHandler
import unnamed.SignUtils

class HandyApplication : Application() {
    companion object {
        /**
         * Assigned in onCreate; because it is lateinit, reading it before then throws.
         */
        lateinit var instance: Application
    }

    override fun onCreate() {
        super.onCreate()
        //全局变量
        instance = this
        MMKV.initialize(this)
        // 网络请求框架
        initEasyHttp()
        //广告初始化
        RdyMobInit.getInstance().init(this)
    }

    fun initEasyHttp() {
        val httpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
        // Every request shares the 30-second timeouts, and a failed request is retried once after
        // 3000 ms.
        EasyConfig.with(httpClient).setLogEnabled(false)
            .setServer(HandyMidServer.getInstance())
            .setHandler(AppRequestHandler(this))
            .setInterceptor(object : IRequestInterceptor {

                override fun interceptArguments(httpRequest: HttpRequest<*>, params: HttpParams, headers: HttpHeaders) {
                    // Sends the install referrer stored under save_key_install_ref, or the fixed
                    // fallback when that value is null or empty.
                    headers.put("Original", MMKV.defaultMMKV().decodeString("save_key_install_ref").takeUnless { it.isNullOrEmpty() } ?: "YOUR_APP_ID_sources")
                    val moment = System.currentTimeMillis()
                    // The signed string and the moment header use the same millisecond value, so
                    // both must come from this single reading of the clock.
                    val signature = SignUtils.sign("YOUR_APP_ID" + packageName + "YOUR_SIGN_SECRET" + moment)
                    headers.put("moment", moment.toString())
                    headers.put("Authorization", signature)
                }

                override fun interceptResponse(httpRequest: HttpRequest<*>?, httpResponse: Response?): Response {
                    try {


                        var response = httpResponse

                        if (response != null) {
                            val value = response.body
                            if (value != null) {
                                val contentLength = value.contentLength()
                                var source = value.source()
                                // Requesting Long.MAX_VALUE loads the whole body into the source's
                                // buffer, and the later reads work on clones so those bytes stay
                                // in place.
                                source.request(Long.MAX_VALUE)

                                var buffer = source.buffer

                                val encoding = response.headers["Content-Encoding"]
                                if ("gzip".equals(encoding)) {
                                    // Decompresses a clone of the buffered gzip bytes into a fresh
                                    // buffer, which is then used for decoding.
                                    val gzippedResponseBody: GzipSource = GzipSource(buffer.clone())
                                    val decompressed = Buffer()
                                    decompressed.writeAll(gzippedResponseBody)
                                    buffer = decompressed
                                }

                                var charset: Charset? = value.contentType()?.charset(StandardCharsets.UTF_8)
                                // 解析判断请求失败还是成功
                                if (charset == null) charset = StandardCharsets.UTF_8
                                // 读取服务器返回的结果
                                if (charset !== null && contentLength != 0L) {
                                    var readString = buffer.clone().readString(charset)
                                    try {
                                        // Each level must be a non-empty string that itself parses
                                        // as JSON. For example, if zcetwmmp holds a JSON string
                                        // whose avziwtwf holds another whose csyjbmdvobm is
                                        // non-empty, that innermost text becomes the body. A
                                        // missing or empty level keeps the original text, and a
                                        // parse error is logged and also keeps it.
                                        var wrapped = JSONObject(readString).optString("zcetwmmp")

                                        if (wrapped.isNotEmpty() && wrapped.length > 0) {
                                            var nested = JSONObject(wrapped).optString("avziwtwf")
                                            if (nested.isNotEmpty() && nested.length > 0) {
                                                val unwrapped = JSONObject(nested).optString("csyjbmdvobm")
                                                if (unwrapped.isNotEmpty()) readString = unwrapped;
                                            }
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }

                                    // 修改结果
                                    val newBody = readString.toResponseBody(value.contentType())
                                    // A new body is built from the decoded text because the
                                    // original stream has already been read into the buffer.
                                    response = response.newBuilder().body(newBody).build()

                                    // 重新请求结果
                                    return response
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()

                    }
                    // Reached for a null response or body, a zero content length, or any
                    // exception; the base implementation then handles the original response.
                    return super.interceptResponse(httpRequest, httpResponse)
                }
            })
            .setRetryCount(1).setRetryTime(3000)
            .into()
    }
}
