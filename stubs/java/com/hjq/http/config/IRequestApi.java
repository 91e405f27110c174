// Stand-in for EasyHttp's IRequestApi (not served on Maven Central): the path of a request, under the server host.
package com.hjq.http.config;

public interface IRequestApi {
    String getApi();
}
