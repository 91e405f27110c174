// Stand-in for a Google Mobile Ads internal type (not served): used by unnamed/AttestationTokenSignal.java.
package unnamed;

public interface ErrorReporter {
    void report(Throwable error, String source);
}
