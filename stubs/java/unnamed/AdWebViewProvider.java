// Stand-in for a Google Mobile Ads internal type (not served): used by unnamed/ProviderBundle.java.
package unnamed;

public abstract class AdWebViewProvider {
    public abstract AdWebView provide();
}
