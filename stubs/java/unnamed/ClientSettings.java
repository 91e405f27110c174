// Stand-in for a Play Services internal type (not served): type only, used by unnamed/ClientBuilder.java.
package unnamed;

public interface ClientSettings {}
