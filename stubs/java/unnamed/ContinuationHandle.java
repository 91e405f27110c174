// Stand-in for a kotlinx-coroutines internal type (shrunk name, not served): completable deferred, used by unnamed/CallbackKt.java.
package unnamed;

public interface ContinuationHandle {
    boolean complete(Object value);

    boolean completeExceptionally(Throwable error);
}
