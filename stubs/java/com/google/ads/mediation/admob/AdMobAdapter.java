// Stand-in for Google Mobile Ads' AdMobAdapter (the SDK is not served on Maven Central): the app only names its class
// when it adds network extras to a banner request.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
