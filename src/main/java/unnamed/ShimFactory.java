/*
 * Static helper that builds a BannerShim from its nine arguments, passing them in the same order
 * to the BannerShim constructor.
 */
package unnamed;

import android.content.Context;

public abstract class ShimFactory implements InstanceFactory {
    public static BannerShim create(ScarHandler scarHandler, Context context, Placement placement, int index, BannerAdManager bannerAdManager, AdViewPingInfoManager adViewPingInfoManager, PingManager pingManager, DelayedBannerAdListener delayedBannerAdListener, Banner banner) {
        return new BannerShim(scarHandler, context, placement, index, bannerAdManager, adViewPingInfoManager, pingManager, delayedBannerAdListener, banner);
    }
}
