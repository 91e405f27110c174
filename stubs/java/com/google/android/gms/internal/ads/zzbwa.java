// Stand-in for a Google Mobile Ads internal type (not served): result value, type only, used by unnamed/ResultCallback.java.
package com.google.android.gms.internal.ads;

public class zzbwa {}
