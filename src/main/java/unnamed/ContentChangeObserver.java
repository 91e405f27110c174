/*
 * Bridges Android content change notifications to a ContentChangeHandler. Each onChange call is
 * forwarded as exactly one onContentChanged call, and the self-change flag is dropped.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

public final class ContentChangeObserver extends ContentObserver {

    public final ContentChangeHandler callback;

    public ContentChangeObserver(ContentChangeHandler core, Handler handler) {
        super(null);
        this.callback = core;
    }

    @Override
    public final void onChange(boolean z) {
        this.callback.onContentChanged();
    }
}
