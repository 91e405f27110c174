// Stand-in for a Google Mobile Ads internal type (not served): used by unnamed/ContextSchedulerFactory.java.
package unnamed;

import android.content.Context;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public class ContextScheduler {
    public ContextScheduler(Context context, VersionInfoParcel versionInfo, ServiceClient service, TaskScheduler scheduler, TimerSource timer) {}
}
