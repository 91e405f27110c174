// Stand-in for a Kotlin Intrinsics-style runtime helper (shrunk name, not served): Kotlin's listOf, used by unnamed/VCardContact.java.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ListUtils {
    public static <T> List<T> toList(T[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
