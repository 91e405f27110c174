/*
 * Starts an OMID measurement session for an ad web view and reports load and impression events
 * through it. When a feature flag is on and the video handler reports enabled, both events go to
 * that handler instead. onAdLoaded and onAdImpression start the session lazily through
 * startOmidSession while sessionStarted is false, and impression then dispatches onSdkImpression
 * to the view. All three entry points are synchronized on the holder, so sessionStarted and
 * adSession are read and written under one lock.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.collection.ArrayMap;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.internal.ads.zzegb;
import com.google.android.gms.internal.ads.zzegc;

import java.util.List;

public final class AdSessionHolder implements AdEventListener, AdStateListener {

    public final Context context;
    public final AdWebView adView;
    public final AdConfiguration adConfig;
    public final VersionInfoParcel versionInfo;
    /**
     * Set by startOmidSession. It stays null if OMID is off, there is no view, bridge
     * initialization fails, or session creation returns null.
     */
    public OmidSession adSession;
    /**
     * Becomes true only after the session has been registered with a view and started. The event
     * handlers check it before starting a session lazily.
     */
    public boolean sessionStarted;
    public final VideoSessionHandler videoHandler;

    public AdSessionHolder(Context context, AdWebView adView, AdConfiguration adConfig, VersionInfoParcel versionInfo, VideoSessionHandler videoHandler) {
        this.context = context;
        this.adView = adView;
        this.adConfig = adConfig;
        this.versionInfo = versionInfo;
        this.videoHandler = videoHandler;
    }

    /**
     * Returns without a session when OMID is off in the config, the view is null, or the bridge
     * fails to initialize. Each of these cases leaves sessionStarted false, so a later load or
     * impression event tries again.
     */
    public final synchronized void startOmidSession() {
        if (adConfig.omidEnabled) {
            AdWebView webView = adView;
            if (webView != null) {
                Context context2 = context;
                if (OmidBridge.get().initialize(context2)) {
                    VersionInfoParcel versionInfoParcel = versionInfo;
                    // The first session argument joins the parcel's w and x values with a dot, so
                    // 21 and 3 give "21.3".
                    StringBuilder sb = new StringBuilder();
                    sb.append(versionInfoParcel.w);
                    sb.append(".");
                    sb.append(versionInfoParcel.x);
                    String sb2 = sb.toString();
                    OmidSettings settings = adConfig.omidSettings;
                    String label = settings.getLabel();
                    // The defaults are a begin-to-render impression on an HTML display creative.
                    // Settings type 1 switches to a JavaScript-defined impression on a video
                    // creative. Otherwise, config impressionType 1 changes only the impression to
                    // one pixel.
                    zzegc impressionType = zzegc.BEGIN_TO_RENDER;
                    zzegb creativeType = zzegb.HTML_DISPLAY;
                    String scriptType = "javascript";
                    if (settings.getType() == 1) {
                        impressionType = zzegc.DEFINED_BY_JAVASCRIPT;
                        creativeType = zzegb.VIDEO;
                    } else {
                        AdConfiguration config = adConfig;
                        if (config.impressionType == 1) {
                            impressionType = zzegc.ONE_PIXEL;
                        }
                    }
                    AdWebView sessionView = adView;
                    AdConfiguration config2 = adConfig;
                    adSession = OmidBridge.get().createSession(sb2, sessionView.getWebView(), "", scriptType, label, impressionType, creativeType, config2.sessionExtras);
                    View view = adView.getView();
                    OmidSession session = adSession;
                    // A null session means creation failed. Nothing is registered and
                    // sessionStarted stays false.
                    if (session != null) {
                        SessionHandle handle = session.getHandle();
                        // With the overlay flag on, the web view itself is registered and each
                        // overlay view is added to the session. With it off, only the outer view
                        // from getView is registered.
                        if (((Boolean) FlagStore.getInstance().read(AdFlags.OMID_REGISTER_OVERLAYS)).booleanValue()) {
                            OmidBridge.get().registerView(handle, this.adView.getWebView());
                            for (View overlay : (List<View>) this.adView.getOverlayViews()) {
                                OmidBridge.get().addOverlayView(handle, overlay);
                            }
                        } else {
                            OmidBridge.get().registerView(handle, view);
                        }
                        // The view is given the session, the session is started and marked
                        // started, and only then is onSdkLoaded dispatched with an empty map.
                        AdWebView sessionOwner = this.adView;
                        OmidSession startedSession = this.adSession;
                        sessionOwner.setOmidSession(startedSession);
                        OmidBridge.get().start(handle);
                        this.sessionStarted = true;
                        this.adView.dispatchEvent("onSdkLoaded", new ArrayMap());
                    }
                }
            }
        }
    }

    /**
     * True only when the video-handler flag is on and the handler reports enabled. The flag is
     * read first, so isEnabled is not called when the flag is off.
     */
    public final boolean usesVideoHandler() {
        return ((Boolean) FlagStore.getInstance().read(AdFlags.OMID_USE_VIDEO_HANDLER)).booleanValue() && this.videoHandler.isEnabled();
    }

    /**
     * When the video handler is in use, it takes the impression and no session work is done.
     * Otherwise the session is started if needed. onSdkImpression is dispatched only if OMID is
     * enabled, a session exists and the view is present.
     */
    @Override
    public final synchronized void onAdImpression() {
        if (usesVideoHandler()) {
            this.videoHandler.handleImpression();
            return;
        }
        if (!this.sessionStarted) {
            startOmidSession();
        }
        if (this.adConfig.omidEnabled && (this.adSession != null) && this.adView != null) {
            AdEventTarget target = this.adView;
            target.dispatchEvent("onSdkImpression", new ArrayMap());
        }
    }

    /**
     * Starts the session on load unless the video handler takes over. A session that has already
     * started is left alone.
     */
    @Override
    public final synchronized void onAdLoaded() {
        if (usesVideoHandler()) {
            this.videoHandler.handleLoaded();
        } else if (!this.sessionStarted) {
            startOmidSession();
        }
    }
}
