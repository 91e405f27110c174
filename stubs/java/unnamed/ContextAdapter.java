// Stand-in for a plugin adapter type (not served): type only, used by unnamed/AdapterFactory.java.
package unnamed;

public interface ContextAdapter {}
