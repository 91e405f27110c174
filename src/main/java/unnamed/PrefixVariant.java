/*
 * Named variants compared by identity, since equals is not overridden, so a new instance named
 * "TINK" is not equal to TINK. toString returns the name given at construction.
 */
package unnamed;

/**
 * Named output prefix variant.
 */
public final class PrefixVariant {

    public static final PrefixVariant TINK = new PrefixVariant("TINK");

    public static final PrefixVariant CRUNCHY = new PrefixVariant("CRUNCHY");

    public static final PrefixVariant NO_PREFIX = new PrefixVariant("NO_PREFIX");

    public final String name;

    public PrefixVariant(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
