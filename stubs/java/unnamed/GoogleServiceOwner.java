// Stand-in for a Play Services internal type (not served): used by unnamed/ServiceConnectedRunnable.java.
package unnamed;

public class GoogleServiceOwner {
    public Client client;

    public static void setConnecting(GoogleServiceOwner owner, boolean connecting) { throw new UnsupportedOperationException(); }

    public interface Client {
        boolean isConnected();

        Logger getLogger();

        void attachService(ServiceTask service);
    }

    public interface Logger {
        Log getDebugLog();
    }

    public interface Log {
        void log(String message);
    }
}
