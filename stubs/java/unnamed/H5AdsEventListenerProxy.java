// Stand-in for a Google Mobile Ads internal type (not served): used by unnamed/H5AdsEventListenerStub.java.
package unnamed;

import android.os.IBinder;

public class H5AdsEventListenerProxy extends BaseBinderProxy implements H5AdsEventListener {
    public H5AdsEventListenerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.h5.client.IH5AdsEventListener");
    }
}
