// Stand-in for a Google Mobile Ads internal type (not served): used by unnamed/ErrorListenerAdapter.java.
package unnamed;

import com.google.android.gms.internal.ads.zzaql;

public interface ErrorCallback {
    void onError(zzaql error);
}
