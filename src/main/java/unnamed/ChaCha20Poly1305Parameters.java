package unnamed;

import java.util.Objects;

/**
 * Parameters for a ChaCha20Poly1305 key.
 */
public final class ChaCha20Poly1305Parameters extends KeyParameters {
  public final ChaChaVariant variant;

  public ChaCha20Poly1305Parameters(ChaChaVariant variant) {
    this.variant = variant;
  }

  /**
   * Creates a new instance for the given variant.
   * @param variant
   *        the variant of these parameters.
   * @return the parameters with the given variant.
   */
  public static ChaCha20Poly1305Parameters of(ChaChaVariant variant) {
    return new ChaCha20Poly1305Parameters(variant);
  }

  @Override
  public final boolean hasIdRequirement() {
    // Only the WITHOUT_ID variant lacks an id requirement.
    return variant != ChaChaVariant.WITHOUT_ID;
  }

  /**
   * Gets the variant for this instance.
   * @return the variant.
   */
  public final ChaChaVariant getVariant() {
    return variant;
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof ChaCha20Poly1305Parameters)) {
      return false;
    }
    ChaCha20Poly1305Parameters that = (ChaCha20Poly1305Parameters) o;
    // Variants are compared by identity, so equality depends on the variant alone.
    return that.getVariant() == getVariant();
  }

  @Override
  public final int hashCode() {
    // The class goes into the hash so that other parameter types sharing a variant hash
    // differently.
    return Objects.hash(ChaCha20Poly1305Parameters.class, variant);
  }

  @Override
  public final String toString() {
    return "ChaCha20Poly1305 Parameters (variant: " + variant.toString() + ")";
  }
}
