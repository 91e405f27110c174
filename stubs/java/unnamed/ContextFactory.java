// Stand-in for a Google Mobile Ads internal type (not served): used by unnamed/ContextSchedulerFactory.java and unnamed/ContextServiceFactory.java.
package unnamed;

import android.content.Context;

public interface ContextFactory {
    Context getContext();
}
