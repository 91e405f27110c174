/*
 * Captures a handler and the arguments for one link-handling call so the work can run later as a
 * Runnable. When run, it passes them unchanged to the static DeepLinkHandler.handle.
 */
package unnamed;

import android.net.Uri;

public final class DeferredLinkDispatch implements Runnable {
    public final boolean flag;
    public final Uri uri;
    public final String firstValue;
    public final String secondValue;
    public final DeepLinkHandler handler;

    public DeferredLinkDispatch(DeepLinkHandler handler, boolean z, Uri uri, String str, String str2) {
        this.flag = z;
        this.uri = uri;
        this.firstValue = str;
        this.secondValue = str2;
        this.handler = handler;
    }

    @Override
    public final void run() {
        DeepLinkHandler.handle(this.handler, this.flag, this.uri, this.firstValue, this.secondValue);
    }
}
