/*
 * Both helpers return StreamHandles.buffer of the given handle; asBuffered simply delegates to
 * asBufferedSink.
 */
package unnamed;

public abstract class BufferUtils {
    public static final StreamHandle asBuffered(StreamHandle $this$asBuffered) {
        return asBufferedSink($this$asBuffered);
    }

    public static final StreamHandle asBufferedSink(StreamHandle $this$asBufferedSink) {
        return StreamHandles.buffer($this$asBufferedSink, false, 1, null);
    }

}
