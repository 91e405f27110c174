// Stand-in for XPopup's PopupInfo (XPopup is not served on Maven Central): only the option this app reads.
package com.lxj.xpopup.core;

public class PopupInfo {
    public boolean autoDismiss = true;
}
