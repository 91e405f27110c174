// Stand-in for a Google Mobile Ads internal type (not served): used by unnamed/DeferredTask.java.
package unnamed;

public interface PrioritizedTask {
    int getPriority();

    PendingResult execute();
}
