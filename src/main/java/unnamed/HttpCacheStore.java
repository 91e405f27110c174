package unnamed;

import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.request.HttpRequest;
import com.tencent.mmkv.MMKV;

/**
 * The request cache of AppRequestHandler, kept in its own MMKV store: per request, the result JSON
 * and the time it was written.
 */
public final class HttpCacheStore {

    /**
     * The write time is kept under the key plus this suffix, beside the JSON, so the two are read
     * and cleared together.
     */
    private static final String TIME_SUFFIX = "#time";

    private HttpCacheStore() {}

    private static MMKV store() {
        return MMKV.mmkvWithID("http_cache_id");
    }

    /** One key per API path and parameter values, so requests that send the same thing share an entry. */
    public static String keyFor(HttpRequest<?> httpRequest) {
        return httpRequest.getRequestApi().getApi() + "?" + GsonFactory.getSingletonGson().toJson(httpRequest.getRequestApi());
    }

    public static String read(String key) {
        return store().decodeString(key);
    }

    public static boolean write(String key, String value) {
        return store().encode(key, value);
    }

    public static boolean refreshTime(String key, long timeMillis) {
        return store().encode(key + TIME_SUFFIX, timeMillis);
    }

    /** Whether the entry is older than cacheTime ms; a cacheTime of 0 (or less) never expires. */
    public static boolean isInvalid(String key, long cacheTime) {
        if (cacheTime <= 0) {
            return false;
        }
        // An entry with no stored time reads as 0, so it counts as expired for any positive
        // cacheTime. Example: cacheTime 60000, written 90 s ago: 90000 > 60000, so it is invalid.
        return System.currentTimeMillis() - store().decodeLong(key + TIME_SUFFIX, 0L) > cacheTime;
    }

    public static void clear() {
        // Removes every entry and every time at once; there is no per-request removal.
        store().clearAll();
    }
}
