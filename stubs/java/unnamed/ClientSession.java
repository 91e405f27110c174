// Stand-in for a Google Mobile Ads internal type (not served): used by unnamed/ClientSessionProvider.java.
package unnamed;

public class ClientSession {
    public ClientSession(AdSessionHolder holder, ClientDefaults defaults) {}
}
