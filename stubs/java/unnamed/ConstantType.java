// Stand-in for a kotlin-reflect internal type (kotlin-reflect is not on the classpath): marker, used by unnamed/ConstantHolder.java.
package unnamed;

public interface ConstantType {}
