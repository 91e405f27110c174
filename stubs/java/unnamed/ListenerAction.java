// Stand-in for an ExoPlayer internal type (not served): listener event, used by unnamed/IntValueConsumer.java.
package unnamed;

public interface ListenerAction {
    void accept(Object listener);
}
