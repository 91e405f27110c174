// Stand-in for a Google Mobile Ads internal type (not served): Dagger-style factory, used by unnamed/ProviderBundle.java.
package unnamed;

public interface ValueFactory {
    Object get();
}
