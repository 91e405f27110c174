// Stand-in for EasyHttp's IRequestInterceptor (not served on Maven Central). Java on purpose: Kotlin
// callers override it with nullable parameters and call super.interceptResponse (a default method).
package com.hjq.http.config;

import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;
import com.hjq.http.request.HttpRequest;

import okhttp3.Response;

public interface IRequestInterceptor {

    /** Called before sending, to add parameters and headers. */
    default void interceptArguments(HttpRequest<?> httpRequest, HttpParams params, HttpHeaders headers) {
    }

    /** Called on every response before the handler reads it; returns the response to read. */
    default Response interceptResponse(HttpRequest<?> httpRequest, Response response) {
        return response;
    }
}
