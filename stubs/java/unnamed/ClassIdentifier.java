// Stand-in for a kotlin-reflect internal type (kotlin-reflect is not on the classpath): class id, type only, used by unnamed/ClassIdWithDepth.java.
package unnamed;

public interface ClassIdentifier {}
