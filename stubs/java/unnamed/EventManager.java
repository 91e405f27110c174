// Stand-in for a Google Mobile Ads internal type (not served): type only, used by unnamed/ContextServiceFactory.java.
package unnamed;

public interface EventManager {}
