// Stand-in for a kotlinx-coroutines internal type (shrunk name, not served): used by unnamed/CallbackKt.java.
package unnamed;

public class ContinuationHandleImpl implements ContinuationHandle {
    public ContinuationHandleImpl(ContinuationBlock parent) {}

    @Override
    public boolean complete(Object value) { throw new UnsupportedOperationException(); }

    @Override
    public boolean completeExceptionally(Throwable error) { throw new UnsupportedOperationException(); }
}
