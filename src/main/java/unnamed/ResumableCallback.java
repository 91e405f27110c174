/*
 * Callback that is resumed with a result and exposes its coroutine context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ResumableCallback {

    void resumeWith(Object result);

    CoroutineContext getContext();
}
