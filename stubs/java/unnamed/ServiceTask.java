// Stand-in for a Play Services internal type (not served): measurement service interface, used by unnamed/ServiceConnectedRunnable.java and unnamed/UserPropertiesTask.java.
package unnamed;

import android.os.RemoteException;
import com.google.android.gms.measurement.internal.zzo;
import java.util.List;

public interface ServiceTask {
    List getUserProperties(String key, String prefix, boolean includeAll, zzo appInfo) throws RemoteException;
}
