// Stand-in for a Google Mobile Ads internal type (not served): used by unnamed/AttestationTokenSignal.java.
package unnamed;

public class AttestationTokenMapper implements ValueFunction {
    @Override
    public Object apply(Object token) { throw new UnsupportedOperationException(); }
}
