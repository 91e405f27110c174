// Stand-in for a Google Mobile Ads internal type (not served): used by unnamed/SetProvider.java.
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public static Executor getExecutor() { throw new UnsupportedOperationException(); }
}
