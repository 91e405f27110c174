// Stand-in for a Tink internal type (shrunk name; the served Tink jar is not used): parameters variant, used by unnamed/ChaCha20Poly1305Parameters.java.
package unnamed;

public final class ChaChaVariant {
    public static final ChaChaVariant WITHOUT_ID = new ChaChaVariant("NO_PREFIX");

    private final String name;

    private ChaChaVariant(String name) {
        this.name = name;
    }

    @Override
    public String toString() { return name; }
}
