// Stand-in for a Google Mobile Ads internal type (not served): used by unnamed/ExecutorFactory.java.
package unnamed;

import java.util.concurrent.Executor;

public final class AdExecutors {
    public static Executor background() { throw new UnsupportedOperationException(); }
}
