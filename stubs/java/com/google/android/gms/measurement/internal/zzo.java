// Stand-in for a Play Services measurement internal type (app metadata; not served): type only, used by unnamed/UserPropertiesTask.java.
package com.google.android.gms.measurement.internal;

public class zzo {}
