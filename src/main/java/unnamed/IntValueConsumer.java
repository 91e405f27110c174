/*
 * Delivers a stored int to a listener by casting it to IntListener and calling onValue.
 */
package unnamed;

public final class IntValueConsumer implements ListenerAction {
    public final int value;

    public IntValueConsumer(int v) {
        this.value = v;
    }

    @Override
    public final void accept(Object obj) {
        ((IntListener) obj).onValue(this.value);
    }
}
