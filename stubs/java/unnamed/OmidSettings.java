// Stand-in for a Google Mobile Ads internal type (not served): used by unnamed/AdSessionHolder.java.
package unnamed;

public interface OmidSettings {
    String getLabel();

    int getType();
}
