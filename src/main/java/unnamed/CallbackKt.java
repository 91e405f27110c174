package unnamed;

import kotlin.Result;

public abstract class CallbackKt {
    public static final ContinuationHandle newHandle(ContinuationBlock block) {
        return new ContinuationHandleImpl(block);
    }

    // Falls back to a null block when bit 0 of mask is set.
    public static ContinuationHandle newHandleDefault(ContinuationBlock block, int mask, Object marker) {
        if ((mask & 1) != 0) {
            block = null;
        }

        return newHandle(block);
    }

    public static final boolean deliverResult(ContinuationHandle $this$offer, Object value) {
        Throwable exception = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
        // When the Result is a failure, the handle completes exceptionally; otherwise it
        // completes with value itself.
        return exception == null ? $this$offer.complete(value) : $this$offer.completeExceptionally(exception);
    }
}
