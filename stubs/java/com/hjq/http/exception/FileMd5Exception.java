// Stand-in for EasyHttp's FileMd5Exception (not served on Maven Central): a downloaded file does not match its MD5.
package com.hjq.http.exception;

public final class FileMd5Exception extends HttpException {

    public FileMd5Exception(String message) {
        super(message);
    }

    public FileMd5Exception(String message, Throwable cause) {
        super(message, cause);
    }
}
