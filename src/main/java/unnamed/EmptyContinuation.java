/*
 * Continuation with an empty coroutine context whose resumeWith ignores its result. It can serve
 * as a shared completion that does nothing.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * A continuation that does nothing when it is resumed.
 */
public final class EmptyContinuation implements Continuation<Object> {

    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    public static final CoroutineContext context = EmptyCoroutineContext.INSTANCE;

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    /**
     * Any result, whether a success or a failure, is dropped without being rethrown.
     */
    @Override
    public void resumeWith(final Object arg0) {}

}
