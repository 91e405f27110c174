/*
 * Fetches user properties from the measurement service for a key and prefix, and hands a Bundle to
 * the callback on every path. The finally block delivers an empty Bundle when the service is
 * missing or a RemoteException occurs, and the converted result on success. Only the success path
 * marks the service as used.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzo;

import java.util.Objects;

public final class UserPropertiesTask implements Runnable {
    public final String queryKey;
    public final String queryPrefix;
    public final zzo appInfo;
    public final boolean includeAll;
    public final BundleReceiver callback;
    public final MeasurementServiceClient client;

    public UserPropertiesTask(MeasurementServiceClient client, String str, String str2, zzo appInfo, boolean z, BundleReceiver callback) {
        this.queryKey = str;
        this.queryPrefix = str2;
        this.appInfo = appInfo;
        this.includeAll = z;
        this.callback = callback;
        this.client = client;
    }

    @Override
    public final void run() {
        Bundle bundle = new Bundle();
        try {
            ServiceTask service = MeasurementServiceClient.getService(this.client);
            if (service == null) {
                // Returning here still runs the finally block, so the callback gets the empty
                // Bundle created above.
                this.client.getLog().error().log("Failed to get user properties; not connected to service", this.queryKey, this.queryPrefix);
                return;
            }
            // A null appInfo throws NullPointerException before the remote call. The finally block
            // still delivers the empty Bundle, and then the exception leaves run.
            Objects.requireNonNull(this.appInfo);
            bundle = PropertyConverter.toBundle(service.getUserProperties(this.queryKey, this.queryPrefix, this.includeAll, this.appInfo));
            // Reached only after the remote call and the conversion both succeed.
            MeasurementServiceClient.markServiceUsed(this.client);
        } catch (RemoteException e) {
            this.client.getLog().error().log("Failed to get user properties; remote exception", this.queryKey, e);
        } finally {
            this.client.getHelper().deliverBundle(this.callback, bundle);
        }
    }
}
