// Stand-in for a Google Mobile Ads internal type (not served): parcel built by unnamed/ResultParcelCreator.java.
package com.google.android.gms.internal.ads;

public class zzbmg {
    public zzbmg(int versionCode, int first, String text, int second) {}
}
