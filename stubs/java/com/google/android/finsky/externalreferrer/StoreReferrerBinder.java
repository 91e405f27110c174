// Stand-in for the store app's install-referrer service (com.android.vending's GetInstallReferrerService),
// which can't be had under Robolectric: the binder the served installreferrer client talks to through its
// AIDL interface. It answers the referrer string from the system property handyqr.install.referrer
// (default "utm_source=stub&utm_medium=test") with the timestamps the client reads. The test side maps
// the client's bind intent to an instance of it.
package com.google.android.finsky.externalreferrer;

import android.os.Bundle;

public class StoreReferrerBinder extends IGetInstallReferrerService.Stub {

    @Override
    public Bundle c(Bundle request) {
        long nowSeconds = System.currentTimeMillis() / 1000;
        Bundle answer = new Bundle();
        answer.putString("install_referrer", System.getProperty("handyqr.install.referrer", "utm_source=stub&utm_medium=test"));
        answer.putLong("referrer_click_timestamp_seconds", nowSeconds);
        answer.putLong("install_begin_timestamp_seconds", nowSeconds);
        answer.putLong("referrer_click_timestamp_server_seconds", nowSeconds);
        answer.putLong("install_begin_timestamp_server_seconds", nowSeconds);
        answer.putBoolean("google_play_instant", false);
        return answer;
    }
}
