// Stand-in for a Google Mobile Ads internal type (not served): ad configuration, used by unnamed/AdSessionHolder.java and unnamed/ProviderBundle.java.
package unnamed;

public class AdConfiguration {
    public boolean omidEnabled;
    public OmidSettings omidSettings;
    public int impressionType;
    public String sessionExtras;
}
