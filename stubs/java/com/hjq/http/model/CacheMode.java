// Stand-in for EasyHttp's CacheMode (not served on Maven Central): the two modes this app uses.
package com.hjq.http.model;

public enum CacheMode {
    /** Never read or write the cache. */
    NO_CACHE,
    /** Write every success; on failure answer with the cached result if there is one. */
    USE_CACHE_AFTER_FAILURE
}
