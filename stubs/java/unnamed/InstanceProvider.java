// Stand-in for a Google Mobile Ads internal type (not served): Dagger-style provider, used by the unnamed/*Factory.java and *Provider.java fragments.
package unnamed;

public interface InstanceProvider {
    Object get();

    Object provide();
}
