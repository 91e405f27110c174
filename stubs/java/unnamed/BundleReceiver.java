// Stand-in for a Play Services internal type (not served): type only, used by unnamed/UserPropertiesTask.java.
package unnamed;

public interface BundleReceiver {}
