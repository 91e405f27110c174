// Stand-in for a Google Mobile Ads internal type (not served): type only, used by unnamed/AdListenerProxy.java.
package unnamed;

public class AdEventInfo {}
