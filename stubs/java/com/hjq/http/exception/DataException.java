// Stand-in for EasyHttp's DataException (not served on Maven Central): the response could not be parsed or its data is unusable.
package com.hjq.http.exception;

public final class DataException extends HttpException {

    public DataException(String message) {
        super(message);
    }

    public DataException(String message, Throwable cause) {
        super(message, cause);
    }
}
