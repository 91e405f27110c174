// Stand-in for a Unity Ads internal type (not served): type only, used by unnamed/ShimFactory.java.
package unnamed;

public interface Placement {}
