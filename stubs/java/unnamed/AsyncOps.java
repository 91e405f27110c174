// Stand-in for a Google Mobile Ads internal type (not served): future helpers, used by unnamed/AttestationTokenSignal.java.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Every method here only throws UnsupportedOperationException, so this stub never builds or
 * returns a future value.
 */
public final class AsyncOps {
    public static AsyncValue submit(Callable task, Executor executor) { throw new UnsupportedOperationException(); }

    public static AsyncValue transform(AsyncValue input, ValueFunction function, Executor executor) { throw new UnsupportedOperationException(); }

    public static AsyncValue withTimeout(AsyncValue input, long time, TimeUnit unit, ScheduledExecutorService scheduler) { throw new UnsupportedOperationException(); }

    public static AsyncValue catching(AsyncValue input, Class<? extends Throwable> type, ValueFunction fallback, Executor executor) { throw new UnsupportedOperationException(); }
}
