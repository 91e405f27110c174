// Stand-in for a Google Mobile Ads internal type (not served): used by unnamed/ClientProvider.java.
package unnamed;

public interface ClientHolder {
    Object getClient();
}
