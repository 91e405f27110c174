// Stand-in for a Google Mobile Ads internal type (not served): type only, used by unnamed/ViewBundle.java.
package unnamed;

public interface ViewConfig {}
