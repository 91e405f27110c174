// Stand-in for a Google Mobile Ads internal type (not served): type only, used by unnamed/ClientSessionProvider.java.
package unnamed;

public class SessionModule {}
