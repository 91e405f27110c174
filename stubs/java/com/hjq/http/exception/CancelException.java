// Stand-in for EasyHttp's CancelException (not served on Maven Central): the request was cancelled.
package com.hjq.http.exception;

public final class CancelException extends HttpException {

    public CancelException(String message) {
        super(message);
    }

    public CancelException(String message, Throwable cause) {
        super(message, cause);
    }
}
