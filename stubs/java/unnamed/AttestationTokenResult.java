// Stand-in for a Google Mobile Ads internal type (not served): type only, used by unnamed/AttestationTokenSignal.java.
package unnamed;

public class AttestationTokenResult {}
