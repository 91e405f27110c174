// Stand-in for EasyHttp's NetworkException (not served on Maven Central): the local network is unavailable.
package com.hjq.http.exception;

public final class NetworkException extends HttpException {

    public NetworkException(String message) {
        super(message);
    }

    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
