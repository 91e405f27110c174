// Stand-in for a Play Services internal type (not served): used by unnamed/SgtmDebugInfoCall.java.
package unnamed;

import android.os.RemoteException;

public class MeasurementProxy {
    public static Object getService(MeasurementProxy proxy) { throw new UnsupportedOperationException(); }

    public abstract class RemoteCall {
        public abstract void execute() throws RemoteException;
    }
}
