// Stand-in for a plugin adapter (not served): used by unnamed/AdapterFactory.java.
package unnamed;

import android.content.Context;

public class DefaultContextAdapter implements ContextAdapter {
    public DefaultContextAdapter(Context context, MessageCodec codec) {}
}
