// Stand-in for a Google Mobile Ads internal type (not served): offline-buffering request parcel, used by unnamed/WorkManagerUtilProxy.java.
package com.google.android.gms.ads.internal.offline.buffering;

import android.os.Parcel;
import android.os.Parcelable;

public class zza implements Parcelable {
    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { throw new UnsupportedOperationException(); }
}
