/*
 * Groups an Android view with its ad web view, tracker and view config. It can also build a
 * ViewSession from a keyword set.
 */
package unnamed;

import android.view.View;

import java.util.Set;

public class ViewBundle {
    public final View view;
    public final AdWebView adapter;
    public final AdTracker tracker;
    public final ViewConfig config;

    public ViewBundle(View view, AdWebView adapter, AdTracker tracker, ViewConfig config) {
        this.view = view;
        this.adapter = adapter;
        this.tracker = tracker;
        this.config = config;
    }

    public final View getView() {
        return view;
    }

    public final AdWebView getAdapter() {
        return adapter;
    }

    public final AdTracker getTracker() {
        return tracker;
    }

    /**
     * Not final, so subclasses can change how sessions are built. Each call returns a new
     * ViewSession for the given keywords and stores nothing in the bundle.
     */
    public ViewSession createSession(Set keywords) {
        return new ViewSession(keywords);
    }

    public final ViewConfig getConfig() {
        return config;
    }
}
