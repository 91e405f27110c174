// Stand-in for a Google Mobile Ads internal type (not served): ad request parcel, type only, used by unnamed/AdListener.java.
package com.google.android.gms.ads.internal.client;

public class zzm {}
