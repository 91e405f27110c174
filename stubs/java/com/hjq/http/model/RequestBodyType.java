// Stand-in for EasyHttp's RequestBodyType (not served on Maven Central): JSON, the one body type this app uses.
package com.hjq.http.model;

import com.hjq.http.config.IRequestBodyStrategy;

public enum RequestBodyType implements IRequestBodyStrategy {
    JSON
}
