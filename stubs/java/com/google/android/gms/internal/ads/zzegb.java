// Stand-in for a Google Mobile Ads internal type (not served): OMID creative type, used by unnamed/AdSessionHolder.java.
package com.google.android.gms.internal.ads;

public enum zzegb { HTML_DISPLAY, VIDEO }
