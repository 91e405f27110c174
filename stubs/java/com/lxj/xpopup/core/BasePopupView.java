// Stand-in for XPopup's BasePopupView (XPopup is not served on Maven Central): only the members this app calls.
// show() lays the popup over the whole content area of the context's activity, inflating getImplLayoutId() into
// itself and calling onCreate() the first time; dismiss() takes it off again.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        // Touches on the popup's empty area must not reach the screen underneath.
        setClickable(true);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    /**
     * Attaches the popup at once, with no animation, unlike XPopup, which animates it in. So it is
     * on screen as soon as show() returns.
     */
    public BasePopupView show() {
        if (getParent() != null) return this;
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) return this;
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            onCreate();
        }
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }
}
