// Stand-in for a Google Mobile Ads internal type (not served): JS message handler, used by unnamed/DelegatingWriter.java.
package unnamed;

import java.util.Map;

public interface MessageHandler {
    void handle(Object source, Map params);
}
