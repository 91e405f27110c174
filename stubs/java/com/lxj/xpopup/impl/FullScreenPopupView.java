// Stand-in for XPopup's FullScreenPopupView (XPopup is not served on Maven Central): a popup that fills the screen;
// BasePopupView does the showing.
package com.lxj.xpopup.impl;

import android.content.Context;
import com.lxj.xpopup.core.BasePopupView;

public class FullScreenPopupView extends BasePopupView {
    public FullScreenPopupView(Context context) {
        super(context);
    }
}
