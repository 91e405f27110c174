/*
 * Supplies signal 44 by running an attestation token task on the given executor and mapping its
 * output. The whole chain is bounded by a timeout read from ConfigFlags.ATTESTATION_TIMEOUT_MS. An
 * Exception caught by the chain is reported under this class's name and turned into a null result
 * instead of failing the collection.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.j6;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class AttestationTokenSignal implements SignalSource {
    public final ErrorReporter reporter;
    public final ScheduledExecutorService scheduler;
    public final Executor executor;

    public AttestationTokenSignal(ClientInfo clientInfo, int i, Context context, ErrorReporter reporter, ScheduledExecutorService scheduledExecutorService, Executor executor, String str) {
        this.reporter = reporter;
        this.scheduler = scheduledExecutorService;
        this.executor = executor;
    }

    @Override
    public final int getSignalId() {
        return 44;
    }

    @Override
    public final AsyncValue collect() {
        // The stages run in this order: the task is submitted, its result is mapped by
        // AttestationTokenMapper, and the mapped value is limited to the flag's milliseconds using
        // the scheduler. An Exception from any of these stages is routed to
        // AttestationErrorFallback.
        return AsyncOps.catching(AsyncOps.withTimeout(AsyncOps.transform(ChainedAsync.from(AsyncOps.submit(new AttestationTokenTask(this), this.executor)), new AttestationTokenMapper(), this.executor), (Long) FlagReader.getInstance().read(ConfigFlags.ATTESTATION_TIMEOUT_MS), TimeUnit.MILLISECONDS, this.scheduler), Exception.class, new AttestationErrorFallback(this), j6.b());
    }

    /**
     * Logs the error with the class tag and yields no token.
     */
    public final AttestationTokenResult onAttestationError(Exception exc) {
        this.reporter.report(exc, "AttestationTokenSignal");
        return null;
    }
}
