/*
 * Message handler that forwards each message to a delegate. It passes the stored MessageSource gt
 * in place of the received object, together with the unchanged context map.
 */
package unnamed;

import java.util.Map;

public final class DelegatingWriter implements MessageHandler {

    public final MessageSource gt;
    public final MessageHandler delegate;

    public DelegatingWriter(final MessageSource gt, final MessageHandler delegate) {
        this.gt = gt;
        this.delegate = delegate;
    }

    @Override
    public final void handle(final Object object, final Map contextInformation) {
        final AdWebView view = (AdWebView) object;
        delegate.handle(this.gt, contextInformation);
    }

}
