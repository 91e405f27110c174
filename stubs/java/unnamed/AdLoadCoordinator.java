// Stand-in for a Google Mobile Ads internal type (not served): ad load coordinator, used by unnamed/AdListenerProxy.java.
package unnamed;

public interface AdLoadCoordinator {
    static Listener listenerOf(AdLoadCoordinator coordinator) { throw new UnsupportedOperationException(); }

    static String keyOf(AdLoadCoordinator coordinator) { throw new UnsupportedOperationException(); }

    interface Listener {
        void reportFailure(String key, int code);

        void reportClicked(String key);

        void reportClosed(String key);

        void reportEvent(String key, AdEventInfo eventInfo);

        void reportImpression(String key);

        void reportOpened(String key);
    }
}
