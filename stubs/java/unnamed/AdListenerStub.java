// Stand-in for a Google Mobile Ads internal type (not served): ad listener binder stub, used by unnamed/AdListenerProxy.java.
package unnamed;

import com.google.android.gms.ads.internal.client.zze;

public abstract class AdListenerStub {
    public abstract void onAdMetadata(zze error);

    public abstract void onFailure(int code);

    public abstract void onClicked();

    public abstract void onClosed();

    public abstract void onEvent(AdEventInfo eventInfo);

    public abstract void onImpression();

    public abstract void onOpened();
}
