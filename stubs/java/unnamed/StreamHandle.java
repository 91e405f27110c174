// Stand-in for an OkHttp/Okio internal type (shrunk name, not in the served jars): type only, used by unnamed/BufferUtils.java.
package unnamed;

public interface StreamHandle {}
