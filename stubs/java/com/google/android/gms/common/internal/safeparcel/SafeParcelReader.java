// Stand-in for the Play Services SafeParcelReader under its shrunk member names (the served jar has only the real names): used by unnamed/AdResponseCreator.java and unnamed/ResultParcelCreator.java.
package com.google.android.gms.common.internal.safeparcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelReader {
    public static int J(Parcel parcel) { throw new UnsupportedOperationException(); }

    public static int C(Parcel parcel) { return parcel.readInt(); }

    public static int v(int header) { return header & 0xFFFF; }

    public static int E(Parcel parcel, int header) { throw new UnsupportedOperationException(); }

    public static String p(Parcel parcel, int header) { throw new UnsupportedOperationException(); }

    public static <T extends Parcelable> T o(Parcel parcel, int header, Parcelable.Creator<T> creator) { throw new UnsupportedOperationException(); }

    public static void I(Parcel parcel, int header) { throw new UnsupportedOperationException(); }

    public static IBinder D(Parcel parcel, int header) { throw new UnsupportedOperationException(); }

    public static void u(Parcel parcel, int end) { throw new UnsupportedOperationException(); }
}
