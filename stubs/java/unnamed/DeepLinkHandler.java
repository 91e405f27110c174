// Stand-in for an ad SDK internal deep-link handler (not served): used by unnamed/DeferredLinkDispatch.java.
package unnamed;

import android.net.Uri;

public class DeepLinkHandler {
    public static void handle(DeepLinkHandler handler, boolean flag, Uri uri, String first, String second) { throw new UnsupportedOperationException(); }
}
