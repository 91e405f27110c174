// Stand-in for a Google Mobile Ads internal type (not served): used by unnamed/AttestationTokenSignal.java.
package unnamed;

public class AttestationErrorFallback implements ValueFunction {
    private final AttestationTokenSignal signal;

    public AttestationErrorFallback(AttestationTokenSignal signal) {
        this.signal = signal;
    }

    @Override
    public Object apply(Object error) {
        return signal.onAttestationError((Exception) error);
    }
}
