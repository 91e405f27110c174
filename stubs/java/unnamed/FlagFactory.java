// Stand-in for a Play Services internal type (not served): flag factory, used by unnamed/MeasurementFeatureFlags.java.
package unnamed;

import android.net.Uri;

public class FlagFactory {
    public FlagFactory(Uri uri) {}

    public FlagFactory withDefaults() { throw new UnsupportedOperationException(); }

    public FlagFactory withOverrides() { throw new UnsupportedOperationException(); }

    public Flag createFlag(String name, boolean defaultValue) { throw new UnsupportedOperationException(); }
}
