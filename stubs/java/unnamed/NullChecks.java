// Stand-in for a Kotlin Intrinsics-style runtime helper (shrunk name, not served): used by unnamed/TypedPropertyMap.java.
package unnamed;

public final class NullChecks {
    public static void checkParameterNotNull(Object value, String name) {
        Checks.checkParameter(value, name);
    }

    public static void checkNotNull(Object value) {
        Checks.checkNotNull(value);
    }
}
