/*
 * Rebuilds a zzahm from a parcel by reading two longs and then an int. That order must match how
 * the object was written, or the values land in the wrong fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzahm;

public final class TimedRangeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        long l = parcel.readLong();
        long l2 = parcel.readLong();
        int n = parcel.readInt();
        return new zzahm(l, l2, n);
    }

    @Override
    public final Object[] newArray(int n) {
        return new zzahm[n];
    }
}
