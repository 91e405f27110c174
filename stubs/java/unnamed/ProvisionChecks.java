// Stand-in for a Dagger Preconditions-style helper (not served): used by unnamed/SetProvider.java and unnamed/StringProvider.java.
package unnamed;

import java.util.Objects;

public final class ProvisionChecks {
    public static <T> T checkNotNull(T value) {
        return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
    }
}
