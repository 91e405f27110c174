// Stand-in for a Google Mobile Ads internal type (not served): flag store, used by unnamed/AdSessionHolder.java.
package unnamed;

public interface FlagStore {
    static FlagStore getInstance() { throw new UnsupportedOperationException(); }

    Object read(Object flag);
}
