// Stand-in for a Tink internal type (shrunk name; the served Tink jar is not used): type only, used by unnamed/PrimitiveFactory.java.
package unnamed;

public interface SerializedKey {}
