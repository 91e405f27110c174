// Stand-in for a Google Mobile Ads internal type (not served): used by unnamed/ContextSchedulerFactory.java and unnamed/ContextServiceFactory.java.
package unnamed;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public interface VersionInfoFactory {
    VersionInfoParcel getVersionInfo();
}
