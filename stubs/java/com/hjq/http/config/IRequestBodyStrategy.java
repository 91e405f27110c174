// Stand-in for EasyHttp's IRequestBodyStrategy (not served on Maven Central): how a POST body is encoded.
package com.hjq.http.config;

public interface IRequestBodyStrategy {
}
