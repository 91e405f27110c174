// Stand-in for a Tink internal type (shrunk name; the served Tink jar is not used): key manager base, used by unnamed/PrimitiveFactory.java.
package unnamed;

public abstract class KeyTypeFactory {}
