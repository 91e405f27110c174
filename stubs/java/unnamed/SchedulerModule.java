// Stand-in for a Google Mobile Ads internal type (not served): used by unnamed/ContextSchedulerFactory.java.
package unnamed;

public final class SchedulerModule {
    public static TaskScheduler getScheduler() { throw new UnsupportedOperationException(); }
}
