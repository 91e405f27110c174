// Stand-in for a Google Mobile Ads internal type (not served): slow-motion segment built by unnamed/TimedRangeCreator.java.
package com.google.android.gms.internal.ads;

public class zzahm {
    public zzahm(long startTimeMs, long endTimeMs, int speedDivisor) {}
}
