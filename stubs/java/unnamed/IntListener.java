// Stand-in for an ExoPlayer internal type (not served): used by unnamed/IntValueConsumer.java.
package unnamed;

public interface IntListener {
    void onValue(int value);
}
