// Stand-in for a Play Services internal type (not served): used by unnamed/ClientBuilder.java.
package unnamed;

import android.content.Context;
import android.os.Looper;

public class ApiClientImpl implements ServiceApi.Client {
    public ApiClientImpl(Context context, Looper looper, ClientSettings settings, ConnectionCallbacks callbacks,
            ConnectionFailedListener failureListener) {}
}
