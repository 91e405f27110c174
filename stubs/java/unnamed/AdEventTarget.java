// Stand-in for a Google Mobile Ads internal type (not served): used by unnamed/AdSessionHolder.java.
package unnamed;

import java.util.Map;

public interface AdEventTarget {
    void dispatchEvent(String name, Map params);
}
