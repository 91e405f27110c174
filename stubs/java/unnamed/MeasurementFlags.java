// Stand-in for a Play Services internal type (not served): used by unnamed/MeasurementFeatureFlags.java.
package unnamed;

public interface MeasurementFlags {
    boolean isEnabled();

    boolean isFeatureTrackingEnabled();

    boolean isClientTelemetryEnabled();
}
