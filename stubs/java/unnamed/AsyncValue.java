// Stand-in for a Google Mobile Ads internal type (not served): future value, type only, used by unnamed/AttestationTokenSignal.java.
package unnamed;

public interface AsyncValue {}
