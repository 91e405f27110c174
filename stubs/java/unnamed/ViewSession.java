// Stand-in for a Google Mobile Ads internal type (not served): used by unnamed/ViewBundle.java.
package unnamed;

import java.util.Set;

public class ViewSession {
    public ViewSession(Set keywords) {}
}
