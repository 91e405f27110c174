// Stand-in for a Google Mobile Ads internal type (not served): parcel helpers, used by unnamed/WorkManagerUtilProxy.java.
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    public static void writeInterface(Parcel parcel, IInterface value) { throw new UnsupportedOperationException(); }

    public static void writeParcelable(Parcel parcel, Parcelable value) { throw new UnsupportedOperationException(); }

    public static boolean readBoolean(Parcel parcel) { throw new UnsupportedOperationException(); }
}
