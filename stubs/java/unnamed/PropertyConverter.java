// Stand-in for a Play Services internal type (not served): used by unnamed/UserPropertiesTask.java.
package unnamed;

import android.os.Bundle;
import java.util.List;

public final class PropertyConverter {
    public static Bundle toBundle(List properties) { throw new UnsupportedOperationException(); }
}
