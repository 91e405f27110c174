// Stand-in for a Google Mobile Ads internal type (not served): executor holder, used by unnamed/AttestationTokenSignal.java.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class j6 {
    public static Executor b() { throw new UnsupportedOperationException(); }
}
