// Stand-in for EasyHttp's IRequestCache (not served on Maven Central): a request API's cache mode and cache time (ms).
package com.hjq.http.config;

import com.hjq.http.model.CacheMode;

public interface IRequestCache {
    CacheMode getCacheMode();

    long getCacheTime();
}
