// Stand-in for a Kotlin Intrinsics-style runtime helper (shrunk name, not served): used by unnamed/ThrowingConsumer.java.
package unnamed;

public final class ObjectChecks {
    public static void inspect(Object value) {}
}
