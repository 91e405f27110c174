/*
 * Factory that builds a new ClientSession on each get, from the AdSessionHolder its provider
 * returns and ClientDefaults.DEFAULT.
 */
package unnamed;

public final class ClientSessionProvider implements InstanceFactory {
    public final InstanceProvider holderProvider;

    public ClientSessionProvider(SessionModule module, InstanceProvider holderProvider) {
        this.holderProvider = holderProvider;
    }

    @Override
    public final Object get() {
        AdSessionHolder holder = (AdSessionHolder) this.holderProvider.get();
        return new ClientSession(holder, ClientDefaults.DEFAULT);
    }
}
