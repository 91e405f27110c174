// Stand-in for a Google Mobile Ads internal type (not served): used by unnamed/ContextServiceFactory.java.
package unnamed;

public interface ResponseWriterFactory {
    ResponseWriter getResponseWriter();
}
