// Stand-in for a Play Services internal type (not served): constructor marker, type only, used by unnamed/SingleThreadExecutorFactory.java.
package unnamed;

public final class FactoryMarker {}
