// Stand-in for a Google Mobile Ads internal type (not served): used by unnamed/AttestationTokenSignal.java.
package unnamed;

public final class ChainedAsync {
    public static AsyncValue from(AsyncValue input) { throw new UnsupportedOperationException(); }
}
