/*
 * Hooks for an HTTP library's request pipeline. requestSuccess turns an OkHttp Response into
 * whatever type the caller asked for, while requestFail and downloadFail map thrown errors to the
 * library's exception types with localized messages. The cache methods store and read
 * JSON-serialized results through HttpCacheStore, using the same key from keyFor and the same
 * empty-value rules, so a value skipped on write also reads as a miss. Conversion tests the target
 * type in a fixed order: raw Response, HTTP status, Headers, body presence, ResponseBody, byte[],
 * InputStream, Bitmap and String. Only after all of those does it parse JSON with the shared Gson
 * and validate the known response beans.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.JsonSyntaxException;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyLog;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.exception.CancelException;
import com.hjq.http.exception.DataException;
import com.hjq.http.exception.FileMd5Exception;
import com.hjq.http.exception.HttpException;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.exception.NullBodyException;
import com.hjq.http.exception.ResponseException;
import com.hjq.http.exception.ServerException;
import com.hjq.http.exception.TimeoutException;
import com.hjq.http.request.HttpRequest;
import com.norririx.codescan.handyqr.R;
import com.norririx.codescan.handyqr.easyapi.aoi.ResponseAdBean;
import com.norririx.codescan.handyqr.easyapi.aoi.ResponseAppBean;
import com.norririx.codescan.handyqr.easyapi.aoi.ResponseLogBean;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * desc   : 请求失败、响应结果过滤及缓存处理
 */

public final class AppRequestHandler implements IRequestHandler {

    /**
     * Used to read localized message strings and, in requestFail, the connectivity service.
     */
    public final Application mApplication;

    public AppRequestHandler(Application application) {
        mApplication = application;
    }

    /**
     * 请求成功
     *
     * @param requestHandler 请求对象
     * @param response      响应对象
     * @param type          转换类型
     */
    @Override
    public Object requestSuccess(HttpRequest<?> requestHandler, Response response, Type type)
            throws DataException, NullBodyException, ResponseException, IOException {

        // This test comes before the status check, so a caller asking for Response gets even 4xx
        // and 5xx responses back without an exception.
        if (Response.class.equals(type)) {
            // 返回原始响应对象
            return response;
        }

        // Any status outside 200 to 299 fails here. The first format argument is "code:api", so a
        // 404 on api user/info gives "404:user/info", followed by the status message.
        if (!response.isSuccessful()) {
            // 根据本地的错误码和提示语
            throw new ResponseException(String.format(mApplication.getString(R.string.http_response_error),
                    response.code() + ":" + requestHandler.getRequestApi().getApi(), response.message()), response);
        }

        // Headers come back only for successful responses, and before the body check, so a missing
        // body does not block them.
        if (Headers.class.equals(type)) {
            // 返回响应头
            return response.headers();
        }

        // 判断有没有body
        ResponseBody body = response.body();
        // Every branch after this point reads the body, so a missing body fails for all remaining
        // target types.
        if (body == null) {
            // 自定义空 Body 异常
            throw new NullBodyException(mApplication.getString(R.string.http_response_null_body));
        }

        if (ResponseBody.class.equals(type)) {
            // 返回原始的 ResponseBody 对象
            return body;
        }

        // 判断要求的类型是不是数组
        if (type instanceof GenericArrayType) {
            // byte[] is the only supported array type. Other array types fall through to the
            // String and JSON handling below.
            Type genericComponentType = ((GenericArrayType) type).getGenericComponentType();
            // 如果是 byte 类型的数组支持返回
            if (byte.class.equals(genericComponentType)) {
                // 请求表示为二进制数组
                return body.bytes();
            }
        }

        // The InputStream and Bitmap paths never read the body into a string, so nothing is logged
        // for them.
        if (InputStream.class.equals(type)) {
            // 返回输入流对象
            return body.byteStream();
        }

        // BitmapFactory returns null when the bytes cannot be decoded, so a Bitmap caller may get
        // null rather than an exception.
        if (Bitmap.class.equals(type)) {
            return BitmapFactory.decodeStream(body.byteStream());
        }

        String bodyString;
        try {
            // Reads the whole body into memory. A read failure becomes a DataException carrying
            // the data-explain message.
            bodyString = body.string();
        } catch (IOException e) {
            throw new DataException(mApplication.getString(R.string.http_data_explain_error), e);
        }

        // 打印这个 Json 或者文本
        EasyLog.printJson(requestHandler, bodyString);

        // 判断用户是否想直接获取到 String 类型的 Json 或者文本
        if (String.class.equals(type)) {
            // This return comes after the log call, so String callers still see the body in the
            // log.
            return bodyString;
        }

        Object result;

        // Malformed JSON becomes a DataException. An empty body makes Gson return null, which
        // matches none of the bean checks below and is returned as null.
        try {
            // 解析数据并判断结果（把有效部分的数据类型统一成自定义的 Bean一般看你服务器返回参数） 然后判断 Code
            result = GsonFactory.getSingletonGson().fromJson(bodyString, type);
        } catch (JsonSyntaxException e) {
            throw new DataException(mApplication.getString(R.string.http_data_explain_error), e);
        }

        // Each known bean must return 200 from its checked getter (getNhpcwroxbmu, getCzqcwbe or
        // getAqjna). Any other value, such as 500 or 0, throws a DataException carrying the
        // http_response_null_body string.
        if (result instanceof ResponseAdBean) {
            ResponseAdBean data = (ResponseAdBean) result;
            if (data.getNhpcwroxbmu() != 200) {
                throw new DataException(mApplication.getString(R.string.http_response_null_body));
            } else {
                // For the ad bean, null and empty both count as missing data and use the
                // mid-data-empty message.
                if (data.getEaqaxbrnsmxsd() == null || data.getEaqaxbrnsmxsd().isEmpty()) {
                    throw new DataException(mApplication.getString(R.string.http_response_mid_data_empty));
                }
            }
        } else if (result instanceof ResponseAppBean) {
            ResponseAppBean data = (ResponseAppBean) result;
            if (data.getCzqcwbe() != 200) {
                throw new DataException(mApplication.getString(R.string.http_response_null_body));
            } else {
                // Here only null is rejected, so an empty value passes, unlike the ad bean above.
                if (data.getLnutdgpimagta() == null) {
                    throw new DataException(mApplication.getString(R.string.http_response_mid_data_empty));
                }
            }
        } else if (result instanceof ResponseLogBean) {
            ResponseLogBean data = (ResponseLogBean) result;
            // The log bean is checked only against 200, and its payload is not inspected.
            if (data.getAqjna() != 200) {
                throw new DataException(mApplication.getString(R.string.http_response_null_body));
            }
        }

        // Types without a bean check are returned as parsed, with no further validation.
        return result;
    }

    @Override
    public Throwable requestFail(HttpRequest<?> requestHandler, Throwable throwable) {
        // An existing HttpException is returned unchanged. It must be tested first so the
        // catch-all branch at the end does not wrap it again.
        if (throwable instanceof HttpException) {
            // 不做处理
            return throwable;
        } else if (throwable instanceof SocketTimeoutException) {
            // 读取服务器返回数据超时
            return new TimeoutException(mApplication.getString(R.string.http_server_out_time), throwable);
        } else if (throwable instanceof UnknownHostException) {
            // An unknown host is split by connectivity. A connected active network means the
            // server name failed (ServerException), while no active network or an unconnected one
            // means the local network is at fault (NetworkException).
            ConnectivityManager connectivityManager = (ConnectivityManager) mApplication.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                // 网络已连接，但是域名不可用
                return new ServerException(mApplication.getString(R.string.http_server_error), throwable);
            } else {
                // 本地网络不可用
                return new NetworkException(mApplication.getString(R.string.http_network_error), throwable);
            }
        } else if (throwable instanceof IOException) {
            // Socket timeouts and unknown hosts are both IOExceptions, so they must be tested
            // before this branch. Any remaining IOException is reported as a cancelled request.
            return new CancelException(mApplication.getString(R.string.http_request_cancel), throwable);
        } else {
            // Anything else is wrapped with its own message kept.
            return new HttpException(throwable.getMessage(), throwable);
        }
    }

    @Override
    public Throwable downloadFail(HttpRequest<?> requestHandler, Throwable throwable) {
        // Download errors of these three types get their message replaced in place and are
        // returned as the same object. Every other error falls back to requestFail.
        if (throwable instanceof ResponseException) {
            ResponseException exception = (ResponseException) throwable;
            Response response = exception.getResponse();
            // Uses the same "code:api" format as the non-2xx message in requestSuccess, rebuilt
            // from the Response stored in the exception.
            exception.setMessage(String.format(mApplication.getString(R.string.http_response_error),
                    response.code() + ":" + requestHandler.getRequestApi().getApi(),
                    response.message()));
            return exception;
        } else if (throwable instanceof NullBodyException) {
            NullBodyException exception = (NullBodyException) throwable;
            exception.setMessage(mApplication.getString(R.string.http_response_null_body));
            return exception;
        } else if (throwable instanceof FileMd5Exception) {
            FileMd5Exception exception = (FileMd5Exception) throwable;
            exception.setMessage(mApplication.getString(R.string.http_response_md5_error));
            return exception;
        }
        return requestFail(requestHandler, throwable);
    }

    @Override
    public void clearCache() {
        HttpCacheStore.clear();
    }

    @Override
    public boolean writeCache(HttpRequest<?> requestHandler, Response response, Object result) {
        String cacheKey = HttpCacheStore.keyFor(requestHandler);
        // A result that serializes to an empty string or to "{}" is not cached; for example, an
        // object whose fields are all null gives "{}" because Gson omits nulls by default.
        String cacheValue = GsonFactory.getSingletonGson().toJson(result);
        if (cacheValue == null || "".equals(cacheValue) || "{}".equals(cacheValue)) {
            return false;
        }

        EasyLog.printLog(requestHandler, "----- write cache key -----");
        EasyLog.printJson(requestHandler, cacheKey);
        EasyLog.printLog(requestHandler, "----- write cache value -----");
        EasyLog.printJson(requestHandler, cacheValue);
        // The value is written before its timestamp. The method reports success only when both the
        // write and the time refresh succeed, but a failed refresh does not undo the write.
        boolean writeHttpCacheResult = HttpCacheStore.write(cacheKey, cacheValue);
        EasyLog.printLog(requestHandler, "writeHttpCacheResult = " + writeHttpCacheResult);
        boolean refreshHttpCacheTimeResult = HttpCacheStore.refreshTime(cacheKey, System.currentTimeMillis());
        EasyLog.printLog(requestHandler, "refreshHttpCacheTimeResult = " + refreshHttpCacheTimeResult);
        return writeHttpCacheResult && refreshHttpCacheTimeResult;
    }

    @Override
    public Object readCache(HttpRequest<?> requestHandler, Type type, long cacheTime) {
        String cacheKey = HttpCacheStore.keyFor(requestHandler);
        String cacheValue = HttpCacheStore.read(cacheKey);
        // The same empty-value rules as writeCache apply here, and they read as a cache miss
        // (null).
        if (cacheValue == null || "".equals(cacheValue) || "{}".equals(cacheValue)) {
            return null;
        }

        EasyLog.printLog(requestHandler, "----- read cache key -----");
        EasyLog.printJson(requestHandler, cacheKey);
        EasyLog.printLog(requestHandler, "----- read cache value -----");
        EasyLog.printJson(requestHandler, cacheValue);
        EasyLog.printLog(requestHandler, "cacheTime = " + cacheTime);

        // HttpCacheStore decides staleness from the stored time and cacheTime. A stale entry
        // returns null here but is not removed.
        boolean cacheInvalidate = HttpCacheStore.isInvalid(cacheKey, cacheTime);
        EasyLog.printLog(requestHandler, "cacheInvalidate = " + cacheInvalidate);
        if (cacheInvalidate) {
            return null;
        }
        // Parsed with the caller's type directly, so a cached value skips the bean validation done
        // in requestSuccess.
        return GsonFactory.getSingletonGson().fromJson(cacheValue, type);
    }
}
