// Stand-in for a Google Mobile Ads internal type (not served): used by unnamed/ErrorHandlingFunction.java.
package unnamed;

public final class FutureUtils {
    public static FutureResult immediate(Object value) { throw new UnsupportedOperationException(); }
}
