// Stand-in for a Google Mobile Ads internal type (not served): used by unnamed/ClientSessionProvider.java.
package unnamed;

public class ClientDefaults {
    public static final ClientDefaults DEFAULT = new ClientDefaults();
}
