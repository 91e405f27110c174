// Stand-in for a Google Mobile Ads internal type (not served): Dagger module, used by unnamed/SetProvider.java.
package unnamed;

import java.util.Set;
import java.util.concurrent.Executor;

public class ListenerModule {
    public static Set provideListenerSet(ListenerConfig config, Executor executor) { throw new UnsupportedOperationException(); }
}
