// Stand-in for a kotlin-reflect internal type (kotlin-reflect is not on the classpath): declaration descriptor, type only, used by unnamed/FunctionDescriptor.java.
package kotlin.reflect.jvm.internal.impl.descriptors;

public interface a {}
