// Stand-in for a Kotlin Intrinsics-style runtime helper (shrunk name, not served): used by unnamed/VCardContact.java and unnamed/ThrowingConsumer.java.
package unnamed;

import java.util.Objects;

public final class ObjectChecks {
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static void inspect(Object value) {}
}
