// Stand-in for an OkHttp/Okio internal type (shrunk name, not in the served jars): used by unnamed/BufferUtils.java.
package unnamed;

public final class StreamHandles {
    public static StreamHandle buffer(StreamHandle handle, boolean flag, int mask, Object marker) { throw new UnsupportedOperationException(); }
}
