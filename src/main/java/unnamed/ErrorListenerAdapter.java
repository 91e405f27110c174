/*
 * Adapts ErrorCallback to ErrorSink by forwarding each zzaql error unchanged to the sink's
 * deliver.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaql;

public final class ErrorListenerAdapter implements ErrorCallback {
    public final ErrorSink sink;

    public ErrorListenerAdapter(ErrorSink sink) {
        this.sink = sink;
    }

    @Override
    public final void onError(zzaql error) {
        this.sink.deliver(error);
    }
}
