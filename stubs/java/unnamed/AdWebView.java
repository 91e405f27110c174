// Stand-in for a Google Mobile Ads internal type (not served): ad web view, used by unnamed/AdSessionHolder.java, DelegatingWriter.java, ProviderBundle.java and ViewBundle.java.
package unnamed;

import android.view.View;
import android.webkit.WebView;
import java.util.List;

public interface AdWebView extends AdEventTarget {
    WebView getWebView();

    View getView();

    List getOverlayViews();

    void setOmidSession(OmidSession session);
}
