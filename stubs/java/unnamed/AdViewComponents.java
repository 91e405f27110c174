// Stand-in for a Google Mobile Ads internal type (not served): used by unnamed/ProviderBundle.java.
package unnamed;

public class AdViewComponents {
    public AdViewComponents(AdWebView view, AdRequestInfo request, AdConfiguration config) {}
}
