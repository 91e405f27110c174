/*
 * Builds a new ContextScheduler on each get() call. It combines an injected context, version info
 * and service client with a scheduler and timer taken from static module accessors. The context
 * and version info providers are cast to ContextFactory and VersionInfoFactory and read through
 * their typed getters, so any other provider type fails with a ClassCastException at get() time
 * rather than at construction.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public final class ContextSchedulerFactory implements InstanceFactory {

    public final InstanceProvider contextProvider;

    public final InstanceProvider versionInfoProvider;

    public final InstanceProvider serviceProvider;

    public ContextSchedulerFactory(InstanceProvider contextProvider,
                                   InstanceProvider versionInfoProvider,
                                   InstanceProvider serviceProvider,
                                   InstanceProvider ignoredProvider1,
                                   InstanceProvider ignoredProvider2) {

        this.contextProvider = contextProvider;
        this.versionInfoProvider = versionInfoProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public final Object get() {
        Context context = ((ContextFactory) this.contextProvider).getContext();
        VersionInfoParcel versionInfo = ((VersionInfoFactory) this.versionInfoProvider).getVersionInfo();
        // provide() runs on every get(), so whether schedulers share one service client is decided
        // by that provider.
        ServiceClient service = (ServiceClient) this.serviceProvider.provide();
        TaskScheduler scheduler = SchedulerModule.getScheduler();
        TimerSource timer = TimerModule.getTimer();
        return new ContextScheduler(context, versionInfo, service, scheduler, timer);
    }
}
