/*
 * Creates executors that run tasks one at a time on at most one thread, queueing the rest in an
 * unbounded FIFO queue. The core thread may time out, so after 60 idle seconds the thread ends and
 * a new one starts on the next task. The returned wrapper hides the pool's configuration setters.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SingleThreadExecutorFactory implements ExecutorServiceFactory {

    public SingleThreadExecutorFactory(FactoryMarker marker) {
        this();
    }

    @Override
    public final ExecutorService createExecutorService(ThreadFactory factory, int i) {
        ThreadPoolExecutor poolExecutor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), factory);
        poolExecutor.allowCoreThreadTimeOut(true);
        return Executors.unconfigurableExecutorService(poolExecutor);
    }

    public SingleThreadExecutorFactory() {
    }
}
