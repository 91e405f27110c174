// Stand-in for EasyHttp's HttpRequest (not served on Maven Central): sends one request API through
// the EasyConfig setup and hands the outcome to the listener on the main thread.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyConfig;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestCache;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.CacheMode;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public abstract class HttpRequest<T extends HttpRequest<?>> {

    private final LifecycleOwner mLifecycleOwner;
    private IRequestApi mRequestApi;

    protected HttpRequest(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    @SuppressWarnings("unchecked")
    public T api(IRequestApi api) {
        mRequestApi = api;
        return (T) this;
    }

    public IRequestApi getRequestApi() {
        return mRequestApi;
    }

    /** Builds the OkHttp request for the full url, the parameters and the builder holding the headers. */
    protected abstract Request createRequest(String url, HttpParams params, Request.Builder builder);

    /**
     * Sends the request on the calling thread (callers are already off the main thread), then
     * posts onHttpSuccess or onHttpFail to the main thread, with T read from the listener's
     * OnHttpListener<T>.
     */
    public void request(OnHttpListener<?> listener) {
        EasyConfig config = EasyConfig.getInstance();
        if (config == null) {
            throw new IllegalStateException("EasyConfig.with(...).into() has not been called");
        }
        IRequestHandler handler = config.getHandler();
        Type type = listenerType(listener);
        IRequestCache cache = mRequestApi instanceof IRequestCache ? (IRequestCache) mRequestApi : null;
        boolean cacheAfterFailure = cache != null && cache.getCacheMode() == CacheMode.USE_CACHE_AFTER_FAILURE;
        try {
            Response response = execute(config);
            Object result;
            try {
                result = handler.requestSuccess(this, response, type);
            } catch (Exception e) {
                response.close();
                throw e;
            }
            if (cacheAfterFailure) {
                try {
                    handler.writeCache(this, response, result);
                } catch (RuntimeException ignored) {
                    // A cache that can't be written does not undo the success.
                }
            }
            deliver(listener, result, null);
        } catch (Exception e) {
            Throwable error = handler.requestFail(this, e);
            if (cacheAfterFailure) {
                Object cached = null;
                try {
                    cached = handler.readCache(this, type, cache.getCacheTime());
                } catch (RuntimeException ignored) {
                    // An unreadable cache entry counts as none.
                }
                if (cached != null) {
                    deliver(listener, cached, null);
                    return;
                }
            }
            deliver(listener, null, error);
        }
    }

    private Response execute(EasyConfig config) throws IOException {
        HttpParams params = new HttpParams();
        // Every non-static, non-synthetic field becomes a parameter, with no check for EasyHttp's
        // @HttpIgnore, which would leave a marked field out of the request.
        for (Class<?> c = mRequestApi.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                HttpRename rename = field.getAnnotation(HttpRename.class);
                try {
                    params.put(rename != null ? rename.value() : field.getName(), field.get(mRequestApi));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        HttpHeaders headers = new HttpHeaders();
        config.getInterceptor().interceptArguments(this, params, headers);
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> header : headers.getHeaders().entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        Request request = createRequest(config.getServer().getHost() + mRequestApi.getApi(), params, builder);
        Response response;
        for (int attempt = 0; ; attempt++) {
            try {
                response = config.getClient().newCall(request).execute();
                break;
            } catch (IOException e) {
                if (attempt >= config.getRetryCount()) {
                    throw e;
                }
                try {
                    Thread.sleep(config.getRetryTime());
                } catch (InterruptedException interrupted) {
                    Thread.currentThread().interrupt();
                    throw e;
                }
            }
        }
        return config.getInterceptor().interceptResponse(this, response);
    }

    /** A parameter as text: strings, numbers and booleans as they are, anything else as JSON. */
    protected static String toText(Object value) {
        if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            return String.valueOf(value);
        }
        return GsonFactory.getSingletonGson().toJson(value);
    }

    private static Type listenerType(Object listener) {
        for (Class<?> c = listener.getClass(); c != null; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == OnHttpListener.class) {
                    return ((ParameterizedType) type).getActualTypeArguments()[0];
                }
            }
        }
        return Object.class;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void deliver(OnHttpListener listener, Object result, Throwable error) {
        // A destroyed owner only drops the callback here; in EasyHttp, the owner's destruction
        // also cancels the OkHttp call that is still running.
        new Handler(Looper.getMainLooper()).post(() -> {
            // A request tied to a destroyed screen reports nothing.
            if (mLifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                return;
            }
            if (error == null) {
                listener.onHttpSuccess(result);
            } else {
                listener.onHttpFail(error);
            }
        });
    }
}
