// Stand-in for EasyHttp's OnHttpListener (not served on Maven Central). Java on purpose: Kotlin
// callers override onHttpSuccess with both nullable and non-null parameter types.
package com.hjq.http.listener;

/**
 * Has no start or end callbacks, unlike EasyHttp's listener, so callers get only success or
 * failure.
 */
public interface OnHttpListener<T> {
    void onHttpSuccess(T result);

    void onHttpFail(Throwable throwable);
}
