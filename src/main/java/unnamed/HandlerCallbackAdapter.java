/*
 * Routes every Message from an Android Handler to MessageDispatcher.dispatch and returns true.
 * Returning true tells the Handler the message is handled, so the Handler's own handleMessage is
 * not called.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class HandlerCallbackAdapter implements Handler.Callback {
    public final MessageDispatcher dispatcher;

    public HandlerCallbackAdapter(MessageDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final boolean handleMessage(Message message) {
        MessageDispatcher.dispatch(this.dispatcher, message);
        return true;
    }
}
