// Stand-in for a plugin message codec (not served): used by unnamed/AdapterFactory.java.
package unnamed;

public class MessageCodec {
    public static final MessageCodec STANDARD = new MessageCodec();
}
