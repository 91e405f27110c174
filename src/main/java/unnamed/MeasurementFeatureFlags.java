/*
 * Exposes two boolean measurement flags read from a content-URI-backed flag factory, after its
 * withDefaults and withOverrides steps. The flags are built once, in the static initializer, and
 * the getters unbox their current values. isEnabled returns true unconditionally.
 */
package unnamed;

public final class MeasurementFeatureFlags implements MeasurementFlags {
    public static final Flag clientTelemetryFlag;

    public static final Flag featureTrackingFlag;

    static {
        FlagFactory flagFactory = new FlagFactory(FlagUris.getContentUri("com.google.android.gms.measurement"))
                .withDefaults()
                .withOverrides();
        featureTrackingFlag = flagFactory.createFlag("measurement.gmscore_feature_tracking", true);
        clientTelemetryFlag = flagFactory.createFlag("measurement.gmscore_client_telemetry", false);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final boolean isFeatureTrackingEnabled() {
        return ((Boolean) featureTrackingFlag.get()).booleanValue();
    }

    @Override
    public final boolean isClientTelemetryEnabled() {
        return ((Boolean) clientTelemetryFlag.get()).booleanValue();
    }
}
