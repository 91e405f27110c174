// Stand-in for a kotlin-reflect internal type (kotlin-reflect is not on the classpath): string-table record with its shrunk range getter, used by unnamed/StringTableExpandKt.java.
package kotlin.reflect.jvm.internal.impl.metadata.jvm;

public final class JvmProtoBuf {
    public static final class StringTableTypes {
        public static final class Record {
            public int A() { throw new UnsupportedOperationException(); }
        }
    }
}
