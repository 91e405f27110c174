// Stand-in for a Google Mobile Ads internal type (not served): used by unnamed/AttestationTokenSignal.java.
package unnamed;

public interface FlagReader {
    static FlagReader getInstance() { throw new UnsupportedOperationException(); }

    Object read(Object flag);
}
