// Stand-in for a Google Mobile Ads internal type (not served): used by unnamed/DeferredTask.java.
package unnamed;

public class DeferredCall {
    public DeferredCall(DeferredTask task) {}
}
