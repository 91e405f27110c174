// Stand-in for a kotlin-reflect internal type (kotlin-reflect is not on the classpath): module descriptor, used by unnamed/CharValue.java.
package unnamed;

public interface ModuleInfo {
    BuiltIns getBuiltIns();

    interface BuiltIns {
        TypeInfo getCharType();
    }
}
