// Stand-in for a Google Mobile Ads internal type (not served): used by unnamed/RemoteCallRunnable.java.
package unnamed;

import android.os.RemoteException;

public interface RemoteValueSource {
    Object getValue() throws RemoteException;
}
