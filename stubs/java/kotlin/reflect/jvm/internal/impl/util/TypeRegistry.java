// Stand-in for a kotlin-reflect internal type (kotlin-reflect is not on the classpath): type only, used by unnamed/TypedPropertyMap.java.
package kotlin.reflect.jvm.internal.impl.util;

public abstract class TypeRegistry {}
