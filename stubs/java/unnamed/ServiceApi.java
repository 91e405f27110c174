// Stand-in for a Play Services internal type (not served): API definition with its client factory, used by unnamed/ClientBuilder.java.
package unnamed;

import android.content.Context;
import android.os.Looper;

public class ServiceApi {
    public abstract static class ClientFactory {
        public abstract Client buildClient(Context context, Looper looper, ClientSettings settings, Object options,
                ConnectionCallbacks callbacks, ConnectionFailedListener failureListener);
    }

    public interface Client {}

    public interface Options {
        final class Empty implements Options {}
    }
}
