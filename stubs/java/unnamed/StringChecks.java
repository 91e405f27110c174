// Stand-in for a Kotlin Intrinsics-style runtime helper (shrunk name, not served): Kotlin's isBlank, used by unnamed/VCardContact.java.
package unnamed;

public final class StringChecks {
    public static boolean isBlank(CharSequence text) {
        if (text == null) return true;
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) return false;
        }
        return true;
    }
}
