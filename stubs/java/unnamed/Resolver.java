// Stand-in for a Google Mobile Ads internal type (not served): type only, used by unnamed/ValueProvider.java.
package unnamed;

public interface Resolver {}
