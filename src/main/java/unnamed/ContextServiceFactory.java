package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

/**
 * Builds a new ContextService on every get; the five providers are resolved in constructor order.
 */
public final class ContextServiceFactory implements InstanceFactory {

    public final InstanceProvider contextProvider;

    public final InstanceProvider versionInfoProvider;

    public final InstanceProvider configProvider;

    public final InstanceProvider dataProvider;

    public final InstanceProvider clockProvider;

    public ContextServiceFactory(InstanceProvider contextProvider,
                                 InstanceProvider versionInfoProvider,
                                 InstanceProvider configProvider,
                                 InstanceProvider dataProvider,
                                 InstanceProvider clockProvider) {

        this.contextProvider = contextProvider;
        this.versionInfoProvider = versionInfoProvider;
        this.configProvider = configProvider;
        this.dataProvider = dataProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        // The first two providers must be ContextFactory and VersionInfoFactory, or these casts
        // throw ClassCastException.
        Context context = ((ContextFactory) this.contextProvider).getContext();
        VersionInfoParcel versionInfo = ((VersionInfoFactory) this.versionInfoProvider).getVersionInfo();
        // The third provider must be a ResponseWriterFactory, whatever its field name says.
        ResponseWriter generatedAdResponseWriter = ((ResponseWriterFactory) this.configProvider).getResponseWriter();
        OmService omService = (OmService) this.dataProvider.provide();
        EventManager eventManager = (EventManager) this.clockProvider.provide();
        return new ContextService(context, versionInfo, generatedAdResponseWriter, omService, eventManager);
    }
}
