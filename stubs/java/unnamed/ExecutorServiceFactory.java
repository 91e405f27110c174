// Stand-in for a Play Services internal type (not served): used by unnamed/SingleThreadExecutorFactory.java.
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorServiceFactory {
    ExecutorService createExecutorService(ThreadFactory threadFactory, int priority);
}
