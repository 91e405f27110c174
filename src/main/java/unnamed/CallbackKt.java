package unnamed;

import kotlin.Result;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

public abstract class CallbackKt {
    public static final CompletableDeferred newHandle(Job block) {
        return CompletableDeferredKt.CompletableDeferred(block);
    }

    // Falls back to a null block when bit 0 of mask is set.
    public static CompletableDeferred newHandleDefault(Job block, int mask, Object marker) {
        if ((mask & 1) != 0) {
            block = null;
        }

        return newHandle(block);
    }

    public static final boolean deliverResult(CompletableDeferred deferred, Object value) {
        Throwable exception = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
        // When the Result is a failure, the handle completes exceptionally; otherwise it
        // completes with value itself.
        return exception == null ? deferred.complete(value) : deferred.completeExceptionally(exception);
    }
}
