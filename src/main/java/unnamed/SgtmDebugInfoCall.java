/*
 * Remote call that, when executed, forwards an intent to the measurement service's
 * setSgtmDebugInfo.
 */
package unnamed;

import android.content.Intent;
import android.os.RemoteException;

import java.util.Objects;

public final class SgtmDebugInfoCall extends MeasurementProxy.RemoteCall {
    public final Intent intent;

    public final MeasurementProxy outer;

    public SgtmDebugInfoCall(MeasurementProxy outer, Intent intent2) {
        // outer.super() binds this inner RemoteCall to the given proxy instance.
        outer.super();
        this.intent = intent2;
        this.outer = outer;
    }

    /**
     * requireNonNull throws NullPointerException if the proxy has no service when execute runs.
     */
    @Override
    public final void execute() throws RemoteException {
        ((MeasurementService) Objects.requireNonNull(MeasurementProxy.getService(this.outer))).setSgtmDebugInfo(this.intent);
    }
}
