// Stand-in for a Google Mobile Ads internal type (not served): type only, used by unnamed/ProviderBundle.java.
package unnamed;

public class AdRequestInfo {}
