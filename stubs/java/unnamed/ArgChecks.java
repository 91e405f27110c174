// Stand-in for a Play Services Preconditions-style helper (not served): used by unnamed/SgtmDebugInfoCall.java, StringArrays.java and UserPropertiesTask.java.
package unnamed;

import java.util.Objects;

public final class ArgChecks {
    public static <T> T notNull(T value) {
        return Objects.requireNonNull(value);
    }

    public static <T> T requireNonNull(T value) {
        return Objects.requireNonNull(value);
    }
}
