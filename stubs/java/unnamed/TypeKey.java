// Stand-in for a kotlin-reflect internal type (kotlin-reflect is not on the classpath): used by unnamed/TypedPropertyMap.java.
package unnamed;

public interface TypeKey {
    String getKeyName();
}
