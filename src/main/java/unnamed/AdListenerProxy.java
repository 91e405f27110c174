/*
 * Relays each ad lifecycle callback to the listener of one AdLoadCoordinator, tagging every report
 * with that coordinator's key so the listener can tell which load it came from. Each override
 * calls the coordinator's static accessors on every event, so no listener or key is held here.
 * Both failure callbacks end in reportFailure: onFailure passes its int straight through, while
 * onAdMetadata takes a zze and passes its v field.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;

public final class AdListenerProxy extends AdListenerStub {
    /**
     * The only state, shared by all seven callbacks and fixed at construction.
     */
    public final AdLoadCoordinator coordinator;

    public AdListenerProxy(AdLoadCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public final void onAdMetadata(zze error) {
        AdLoadCoordinator coordinator = this.coordinator;
        AdLoadCoordinator.listenerOf(coordinator).reportFailure(AdLoadCoordinator.keyOf(coordinator), error.v);
    }

    @Override
    public final void onFailure(int i) {
        AdLoadCoordinator coordinator = this.coordinator;
        AdLoadCoordinator.listenerOf(coordinator).reportFailure(AdLoadCoordinator.keyOf(coordinator), i);
    }

    @Override
    public final void onClicked() {
        AdLoadCoordinator coordinator = this.coordinator;
        AdLoadCoordinator.listenerOf(coordinator).reportClicked(AdLoadCoordinator.keyOf(coordinator));
    }

    @Override
    public final void onClosed() {
        AdLoadCoordinator coordinator = this.coordinator;
        AdLoadCoordinator.listenerOf(coordinator).reportClosed(AdLoadCoordinator.keyOf(coordinator));
    }

    @Override
    public final void onEvent(AdEventInfo eventInfo) {
        AdLoadCoordinator coordinator = this.coordinator;
        AdLoadCoordinator.listenerOf(coordinator).reportEvent(AdLoadCoordinator.keyOf(coordinator), eventInfo);
    }

    @Override
    public final void onImpression() {
        AdLoadCoordinator coordinator = this.coordinator;
        AdLoadCoordinator.listenerOf(coordinator).reportImpression(AdLoadCoordinator.keyOf(coordinator));
    }

    @Override
    public final void onOpened() {
        AdLoadCoordinator coordinator = this.coordinator;
        AdLoadCoordinator.listenerOf(coordinator).reportOpened(AdLoadCoordinator.keyOf(coordinator));
    }
}
