// Stand-in for a Google Mobile Ads internal type (not served): used by unnamed/ValueProvider.java.
package unnamed;

public interface Identifiable {
    Object get();
}
