// Stand-in for a kotlin-reflect internal type (kotlin-reflect is not on the classpath): constant value base, used by unnamed/CharValue.java.
package unnamed;

public abstract class ConstantValue {
    private final Object value;

    public ConstantValue(Object value) {
        this.value = value;
    }

    public Object getValue() { return value; }

    public abstract TypeInfo getType(ModuleInfo module);
}
