// Stand-in for a Play Services internal type (not served): used by unnamed/MeasurementFeatureFlags.java.
package unnamed;

import android.net.Uri;

public final class FlagUris {
    public static Uri getContentUri(String packageName) { throw new UnsupportedOperationException(); }
}
