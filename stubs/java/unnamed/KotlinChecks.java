// Stand-in for a Kotlin Intrinsics-style runtime helper (shrunk name, not served): used by unnamed/HeaderReader.java, HttpMethods.java and Task.java.
package unnamed;

import java.util.Objects;

public final class KotlinChecks {
    public static void checkParam(Object value, String name) {
        Checks.checkParameter(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
