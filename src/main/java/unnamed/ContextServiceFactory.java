/*
 * Builds a new ContextService on each get() call from five injected providers. The context,
 * version info and response writer providers are cast to their concrete factory types and read
 * through typed getters; the OM service and event manager come from plain provide() calls. A
 * provider of the wrong concrete type surfaces as a ClassCastException only when get() runs. No
 * instance is cached, so sharing depends entirely on the providers.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public final class ContextServiceFactory implements InstanceFactory {

    public final InstanceProvider contextProvider;

    public final InstanceProvider versionInfoProvider;

    public final InstanceProvider responseWriterProvider;

    public final InstanceProvider omServiceProvider;

    public final InstanceProvider eventManagerProvider;

    public ContextServiceFactory(InstanceProvider contextProvider,
                                 InstanceProvider versionInfoProvider,
                                 InstanceProvider responseWriterProvider,
                                 InstanceProvider omServiceProvider,
                                 InstanceProvider eventManagerProvider) {

        this.contextProvider = contextProvider;
        this.versionInfoProvider = versionInfoProvider;
        this.responseWriterProvider = responseWriterProvider;
        this.omServiceProvider = omServiceProvider;
        this.eventManagerProvider = eventManagerProvider;
    }

    @Override
    public final Object get() {
        Context context = ((ContextFactory) this.contextProvider).getContext();
        VersionInfoParcel versionInfo = ((VersionInfoFactory) this.versionInfoProvider).getVersionInfo();
        // The third provider must be a ResponseWriterFactory.
        ResponseWriter generatedAdResponseWriter = ((ResponseWriterFactory) this.responseWriterProvider).getResponseWriter();
        // Both provide() results are cast without checks, so a provider returning another type
        // fails here with a ClassCastException.
        OmService omService = (OmService) this.omServiceProvider.provide();
        EventManager eventManager = (EventManager) this.eventManagerProvider.provide();
        return new ContextService(context, versionInfo, generatedAdResponseWriter, omService, eventManager);
    }
}
