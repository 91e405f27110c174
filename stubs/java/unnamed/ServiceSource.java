// Stand-in for a Google Mobile Ads internal type (not served): type only, used by unnamed/ExecutorFactory.java.
package unnamed;

public interface ServiceSource {}
