// Stand-in for a kotlin-reflect internal type (kotlin-reflect is not on the classpath): type only, used by unnamed/FunctionDescriptor.java.
package unnamed;

public interface ValueDescriptor {}
