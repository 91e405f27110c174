// Stand-in for a Google Mobile Ads internal type (not served): type only, used by unnamed/ContextSchedulerFactory.java.
package unnamed;

public interface TaskScheduler {}
