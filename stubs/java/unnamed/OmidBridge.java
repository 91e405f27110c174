// Stand-in for a Google Mobile Ads internal type (not served): Open Measurement bridge, used by unnamed/AdSessionHolder.java.
package unnamed;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import com.google.android.gms.internal.ads.zzegb;
import com.google.android.gms.internal.ads.zzegc;

public interface OmidBridge {
    static OmidBridge get() { throw new UnsupportedOperationException(); }

    boolean initialize(Context context);

    OmidSession createSession(String version, WebView webView, String customReferenceData, String scriptType, String label,
            zzegc impressionType, zzegb creativeType, String extras);

    void registerView(SessionHandle handle, View view);

    void addOverlayView(SessionHandle handle, View view);

    void start(SessionHandle handle);
}
