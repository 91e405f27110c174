// Stand-in for a Play Services internal type (not served): used by unnamed/UserPropertiesTask.java.
package unnamed;

import android.os.Bundle;

/**
 * Both static helpers only throw UnsupportedOperationException, so neither one reaches a service.
 */
public abstract class MeasurementServiceClient {
    public static ServiceTask getService(MeasurementServiceClient client) { throw new UnsupportedOperationException(); }

    public static void markServiceUsed(MeasurementServiceClient client) { throw new UnsupportedOperationException(); }

    public abstract Log getLog();

    public abstract Helper getHelper();

    public interface Log {
        Sink error();
    }

    public interface Sink {
        void log(String message, Object first, Object second);
    }

    public interface Helper {
        void deliverBundle(BundleReceiver receiver, Bundle bundle);
    }
}
