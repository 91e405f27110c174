/*
 * Builds the service client for an API whose options are the empty type, passing the context,
 * looper, settings and both callbacks to ApiClientImpl.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ClientBuilder extends ServiceApi.ClientFactory {
    @Override
    public final ServiceApi.Client buildClient(Context context, Looper looper, ClientSettings settings, Object obj, ConnectionCallbacks callbacks, ConnectionFailedListener failureListener) {
        ServiceApi.Options.Empty options = (ServiceApi.Options.Empty) obj;
        return new ApiClientImpl(context, looper, settings, callbacks, failureListener);
    }
}
