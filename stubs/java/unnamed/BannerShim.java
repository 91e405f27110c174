// Stand-in for a Unity Ads internal type (not served): used by unnamed/ShimFactory.java.
package unnamed;

import android.content.Context;

public class BannerShim {
    public BannerShim(ScarHandler handler, Context context, Placement placement, int index, BannerAdManager manager,
            AdViewPingInfoManager pingInfoManager, PingManager pingManager, DelayedBannerAdListener listener, Banner banner) {}
}
