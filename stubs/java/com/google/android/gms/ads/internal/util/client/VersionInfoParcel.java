// Stand-in for a Google Mobile Ads internal type (not served): SDK version parcel, used by unnamed/AdSessionHolder.java and unnamed/Context*Factory.java.
package com.google.android.gms.ads.internal.util.client;

public class VersionInfoParcel {
    public int w;
    public int x;
}
