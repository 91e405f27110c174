// Stand-in for EasyHttp's IRequestHandler (not served on Maven Central): turns a response into the listener's type, maps failures, keeps the cache.
package com.hjq.http.config;

import com.hjq.http.request.HttpRequest;

import java.lang.reflect.Type;

import okhttp3.Response;

public interface IRequestHandler {
    Object requestSuccess(HttpRequest<?> httpRequest, Response response, Type type) throws Exception;

    Throwable requestFail(HttpRequest<?> httpRequest, Throwable throwable);

    Throwable downloadFail(HttpRequest<?> httpRequest, Throwable throwable);

    void clearCache();

    boolean writeCache(HttpRequest<?> httpRequest, Response response, Object result);

    Object readCache(HttpRequest<?> httpRequest, Type type, long cacheTime);
}
