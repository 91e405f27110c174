// Stand-in for a Play Services internal type (not served): used by unnamed/SgtmDebugInfoCall.java.
package unnamed;

import android.content.Intent;
import android.os.RemoteException;

public interface MeasurementService {
    void setSgtmDebugInfo(Intent intent) throws RemoteException;
}
