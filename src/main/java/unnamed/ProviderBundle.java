/*
 * Factory that builds a new AdViewComponents on each get, drawing a web view, a request info and a
 * configuration from three providers.
 */
package unnamed;

public final class ProviderBundle implements ValueFactory {
    public final ValueProvider first;
    public final ValueProvider second;
    public final ValueProvider third;

    public ProviderBundle(final ValueProvider first, final ValueProvider second, final ValueProvider third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final AdViewComponents get() {
        // first and third must be the concrete provider types, and second must yield an
        // AdRequestInfo, or the casts throw ClassCastException.
        final AdWebView view = ((AdWebViewProvider) first).provide();
        final AdRequestInfo request = (AdRequestInfo) second.get();
        final AdConfiguration config = ((AdConfigurationProvider) third).provide();
        return new AdViewComponents(view, request, config);
    }
}
