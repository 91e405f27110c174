/*
 * Turns an IBinder into an H5AdsEventListener. A null binder gives null, and a local object
 * registered under the descriptor string that already implements the interface is returned
 * directly. Any other binder is wrapped in H5AdsEventListenerProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class H5AdsEventListenerStub extends BinderStub implements H5AdsEventListener {
    public static H5AdsEventListener asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.h5.client.IH5AdsEventListener");
        if (iInterface instanceof H5AdsEventListener) {
            return (H5AdsEventListener) iInterface;
        }
        return new H5AdsEventListenerProxy(iBinder);
    }

    protected H5AdsEventListenerStub() {
        super(null);
    }
}
