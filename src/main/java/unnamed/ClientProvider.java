/*
 * Factory whose get fetches the ClientHolder from its provider on every call and returns that
 * holder's client.
 */
package unnamed;

public final class ClientProvider implements InstanceFactory {
    public final InstanceProvider holderProvider;

    public ClientProvider(InstanceProvider holderProvider) {
        this.holderProvider = holderProvider;
    }

    @Override
    public final Object get() {
        return ((ClientHolder) this.holderProvider.get()).getClient();
    }
}
