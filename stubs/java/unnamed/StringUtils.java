// Stand-in for a Kotlin Intrinsics-style runtime helper (shrunk name, not served): Kotlin's startsWith and joinToString, used by unnamed/VCardContact.java.
package unnamed;

import java.util.StringJoiner;

public final class StringUtils {
    public static boolean startsWith(String text, String prefix) {
        return text != null && prefix != null && text.startsWith(prefix);
    }

    public static String join(Iterable<?> parts, String separator) {
        StringJoiner joiner = new StringJoiner(separator);
        for (Object part : parts) joiner.add(String.valueOf(part));
        return joiner.toString();
    }
}
