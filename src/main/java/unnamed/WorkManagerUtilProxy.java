/*
 * Client-side binder proxy for the named interface descriptor. Each method writes its arguments
 * into a parcel from newData and sends it with transaction code 1, 2 or 3. Codes 1 and 3 read a
 * boolean from the reply parcel, and code 2 is sent through transactVoid with no reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.offline.buffering.zza;

public final class WorkManagerUtilProxy extends BinderStub implements WorkManagerUtil {

    public WorkManagerUtilProxy(IBinder impl) {
        super(impl, "com.google.android.gms.ads.internal.util.IWorkManagerUtil");
    }

    @Override
    public final boolean submitStrings(ArtworkImage wrapper, String what, String id) {
        Parcel data = newData();
        ParcelHelper.writeInterface(data, wrapper);
        data.writeString(what);
        data.writeString(id);
        // The reply parcel is recycled once the boolean is read, so it must not be used after
        // that.
        Parcel reply = transactForReply(1, data);
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void submit(ArtworkImage wrapper) {
        Parcel data = newData();
        ParcelHelper.writeInterface(data, wrapper);
        transactVoid(2, data);
    }

    @Override
    public final boolean submitRequest(ArtworkImage wrapper, zza request) {
        Parcel data = newData();
        ParcelHelper.writeInterface(data, wrapper);
        // The parcel order must match what the remote side reads: the wrapper first, then the
        // request.
        ParcelHelper.writeParcelable(data, request);
        Parcel reply = transactForReply(3, data);
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }
}
