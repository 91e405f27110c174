// Stand-in for a Google Mobile Ads internal type (not served): used by unnamed/RemoteCallRunnable.java.
package unnamed;

public interface RemoteReceiver {
    void deliver(Object value);
}
