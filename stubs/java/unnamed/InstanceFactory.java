// Stand-in for a Google Mobile Ads internal type (not served): Dagger-style factory, used by the unnamed/*Factory.java and *Provider.java fragments.
package unnamed;

public interface InstanceFactory {
    default Object get() { throw new UnsupportedOperationException(); }

    default Object create() { throw new UnsupportedOperationException(); }
}
