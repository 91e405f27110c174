/*
 * Factory that, on each get, asks ListenerModule for a listener set built from the current
 * ListenerConfig and the executor from ExecutorHolder. The set is passed through
 * ProvisionChecks.checkNotNull before it is returned.
 */
package unnamed;

import java.util.Set;

public final class SetProvider implements InstanceFactory {
    public final InstanceProvider configProvider;

    public SetProvider(ListenerModule module, InstanceProvider configProvider, InstanceProvider otherProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        Set listeners = ListenerModule.provideListenerSet((ListenerConfig) this.configProvider.get(), ExecutorHolder.getExecutor());
        ProvisionChecks.checkNotNull(listeners);
        return listeners;
    }
}
