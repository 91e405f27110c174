// Stand-in for a Google Mobile Ads internal type (not served): network error, type only, used by unnamed/ErrorListenerAdapter.java.
package com.google.android.gms.internal.ads;

public class zzaql {}
