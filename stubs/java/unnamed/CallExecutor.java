// Stand-in for a Google Mobile Ads internal type (not served): used by unnamed/DeferredTask.java.
package unnamed;

public interface CallExecutor {
    PendingResult submit(DeferredCall call);
}
