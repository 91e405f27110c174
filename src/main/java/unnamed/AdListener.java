/*
 * Declares three ad callbacks: start, each request with its parameters, and stop.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzm;

public interface AdListener {
    void onStart();
    void onRequest(zzm adRequest);
    void onStop();
}
