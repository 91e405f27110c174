/*
 * Runnable that reads a value from a remote source and passes it to a receiver.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteCallRunnable implements Runnable {

    public final RemoteValueSource target;
    public final RemoteReceiver callback;

    public RemoteCallRunnable(final RemoteValueSource target, final RemoteReceiver callback) {
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // A RemoteException from either call is logged, not rethrown, so run returns normally.
        try {
            callback.deliver(target.getValue());
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
    }
}
