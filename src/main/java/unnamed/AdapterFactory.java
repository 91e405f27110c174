/*
 * Builds a DefaultContextAdapter for a context, using MessageCodec.STANDARD unless createWith is
 * given another codec.
 */
package unnamed;

import android.content.Context;

public abstract class AdapterFactory {
    public static ContextAdapter create(Context context) {
        return createWith(context, MessageCodec.STANDARD);
    }

    public static ContextAdapter createWith(Context context, MessageCodec standardMessageCodec) {
        return new DefaultContextAdapter(context, standardMessageCodec);
    }
}
