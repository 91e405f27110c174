// Stand-in for a Google Mobile Ads internal type (not served): used by unnamed/AdSessionHolder.java.
package unnamed;

public interface VideoSessionHandler {
    boolean isEnabled();

    void handleImpression();

    void handleLoaded();
}
