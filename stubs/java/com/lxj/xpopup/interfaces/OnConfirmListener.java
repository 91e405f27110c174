// Stand-in for XPopup's OnConfirmListener (XPopup is not served on Maven Central).
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
