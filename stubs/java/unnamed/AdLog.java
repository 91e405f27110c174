// Stand-in for a Google Mobile Ads internal type (not served): logger, used by unnamed/RemoteCallRunnable.java.
package unnamed;

public final class AdLog {
    public static void error(String message, Throwable error) { throw new UnsupportedOperationException(); }
}
