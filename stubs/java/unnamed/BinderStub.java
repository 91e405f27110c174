// Stand-in for a Google Mobile Ads internal type (not served): binder stub/proxy base, used by unnamed/EmptyStub.java, H5AdsEventListenerStub.java and WorkManagerUtilProxy.java.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class BinderStub extends Binder implements IInterface {
    public BinderStub(String descriptor) {}

    public BinderStub(IBinder remote, String descriptor) {}

    @Override
    public IBinder asBinder() { return this; }

    public Parcel newData() { throw new UnsupportedOperationException(); }

    public Parcel transactForReply(int code, Parcel data) { throw new UnsupportedOperationException(); }

    public void transactVoid(int code, Parcel data) { throw new UnsupportedOperationException(); }
}
