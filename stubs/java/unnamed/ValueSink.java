// Stand-in for a Google Mobile Ads internal type (not served): consumer, used by unnamed/ThrowingConsumer.java.
package unnamed;

public interface ValueSink {
    void accept(Object value);
}
