// Stand-in for a Google Mobile Ads internal type (not served): flag keys, used by unnamed/AttestationTokenSignal.java.
package unnamed;

public final class ConfigFlags {
    public static final Object ATTESTATION_TIMEOUT_MS = new Object();
}
