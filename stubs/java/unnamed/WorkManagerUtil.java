// Stand-in for a Google Mobile Ads internal type (not served): used by unnamed/WorkManagerUtilProxy.java.
package unnamed;

import com.google.android.gms.ads.internal.offline.buffering.zza;

public interface WorkManagerUtil {
    boolean submitStrings(ArtworkImage wrapper, String first, String second);

    void submit(ArtworkImage wrapper);

    boolean submitRequest(ArtworkImage wrapper, zza request);
}
