// Stand-in for a Google Mobile Ads internal type (not served): used by unnamed/AttestationTokenSignal.java.
package unnamed;

public interface SignalSource {
    int getSignalId();

    AsyncValue collect();
}
