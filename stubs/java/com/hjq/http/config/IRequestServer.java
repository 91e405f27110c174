// Stand-in for EasyHttp's IRequestServer (not served on Maven Central): the host every API path is appended to, and the body type.
package com.hjq.http.config;

public interface IRequestServer {
    String getHost();

    IRequestBodyStrategy getBodyType();
}
