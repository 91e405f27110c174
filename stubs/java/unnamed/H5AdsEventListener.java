// Stand-in for a Google Mobile Ads internal type (not served): used by unnamed/H5AdsEventListenerStub.java.
package unnamed;

import android.os.IInterface;

public interface H5AdsEventListener extends IInterface {}
