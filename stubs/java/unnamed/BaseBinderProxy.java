// Stand-in for a Google Mobile Ads internal type (not served): binder proxy base, used by unnamed/RewardItemProxy.java.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class BaseBinderProxy implements IInterface {
    private final IBinder remote;

    public BaseBinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() { return remote; }

    public Parcel obtainData() { throw new UnsupportedOperationException(); }

    public Parcel transact(int code, Parcel data) { throw new UnsupportedOperationException(); }
}
