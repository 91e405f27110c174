// Stand-in for a Tink internal type (shrunk name; the served Tink jar is not used): key parameters base, used by unnamed/ChaCha20Poly1305Parameters.java.
package unnamed;

public abstract class KeyParameters {
    public abstract boolean hasIdRequirement();
}
