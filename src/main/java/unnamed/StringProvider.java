/*
 * Factory whose get returns the module's provided string after passing it to
 * ProvisionChecks.checkNotNull.
 */
package unnamed;

public final class StringProvider implements InstanceFactory {
    public final StringModule module;

    public StringProvider(StringModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        String value = this.module.provideString();
        ProvisionChecks.checkNotNull(value);
        return value;
    }
}
