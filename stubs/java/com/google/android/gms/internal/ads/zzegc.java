// Stand-in for a Google Mobile Ads internal type (not served): OMID impression type, used by unnamed/AdSessionHolder.java.
package com.google.android.gms.internal.ads;

public enum zzegc { BEGIN_TO_RENDER, DEFINED_BY_JAVASCRIPT, ONE_PIXEL }
