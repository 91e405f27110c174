// Stand-in for a kotlin-reflect internal type (kotlin-reflect is not on the classpath): marker, used by unnamed/TypedPropertyMap.java.
package unnamed;

public interface CollectionMarker {}
