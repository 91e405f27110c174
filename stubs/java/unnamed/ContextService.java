// Stand-in for a Google Mobile Ads internal type (not served): used by unnamed/ContextServiceFactory.java.
package unnamed;

import android.content.Context;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public class ContextService {
    public ContextService(Context context, VersionInfoParcel versionInfo, ResponseWriter writer, OmService omService, EventManager eventManager) {}
}
