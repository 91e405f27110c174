// Stand-in for a Google Mobile Ads internal type (not served): type only, used by unnamed/DeferredTask.java.
package unnamed;

public interface TaskOwner {}
