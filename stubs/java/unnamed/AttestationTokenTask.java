// Stand-in for a Google Mobile Ads internal type (not served): used by unnamed/AttestationTokenSignal.java.
package unnamed;

import java.util.concurrent.Callable;

public class AttestationTokenTask implements Callable {
    public AttestationTokenTask(AttestationTokenSignal signal) {}

    @Override
    public Object call() { throw new UnsupportedOperationException(); }
}
