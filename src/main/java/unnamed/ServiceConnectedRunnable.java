/*
 * Finishes a service connection while holding the owner's lock: it clears the connecting flag and,
 * if the client is not yet connected, logs and attaches the service task.
 */
package unnamed;

public final class ServiceConnectedRunnable implements Runnable {

    public final ServiceTask connection;
    public final GoogleServiceOwner owner;

    public ServiceConnectedRunnable(GoogleServiceOwner googleServiceOwner, ServiceTask serviceTask) {
        connection = serviceTask;
        owner = googleServiceOwner;
    }

    @Override
    public final void run() {
        // Code that also synchronizes on the owner cannot run between the flag change and the
        // connection check.
        synchronized (owner) {
            GoogleServiceOwner.setConnecting(owner, false);
            if (!owner.client.isConnected()) {
                owner.client.getLogger().getDebugLog().log("Connected to service");
                owner.client.attachService(connection);
            }
        }
    }
}
