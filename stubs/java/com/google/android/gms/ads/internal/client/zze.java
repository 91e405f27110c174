// Stand-in for a Google Mobile Ads internal type (not served): ad error parcel, used by unnamed/AdListenerProxy.java and unnamed/AdResponseCreator.java.
package com.google.android.gms.ads.internal.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import unnamed.AdResponseCreator;

public class zze implements Parcelable {
    public static final Parcelable.Creator<zze> CREATOR = new AdResponseCreator();
    public final int v;

    public zze(int code, String message, String domain, zze cause, IBinder extras) {
        v = code;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { throw new UnsupportedOperationException(); }
}
