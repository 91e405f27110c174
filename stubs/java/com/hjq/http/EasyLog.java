// Stand-in for EasyHttp's EasyLog (not served on Maven Central): logs a line for a request when logging is enabled.
package com.hjq.http;

import android.util.Log;

import com.hjq.http.request.HttpRequest;

public final class EasyLog {

    private static final String TAG = "EasyHttp";

    private EasyLog() {}

    public static void printJson(HttpRequest<?> httpRequest, String json) {
        printLog(httpRequest, json);
    }

    public static void printLog(HttpRequest<?> httpRequest, String log) {
        EasyConfig config = EasyConfig.getInstance();
        if (config != null && config.isLogEnabled()) {
            Log.d(TAG, httpRequest.getRequestApi().getApi() + ": " + log);
        }
    }
}
