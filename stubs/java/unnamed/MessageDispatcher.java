// Stand-in for an ExoPlayer internal type (not served): used by unnamed/HandlerCallbackAdapter.java.
package unnamed;

import android.os.Message;

public class MessageDispatcher {
    public static void dispatch(MessageDispatcher dispatcher, Message message) { throw new UnsupportedOperationException(); }
}
