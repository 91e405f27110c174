/*
 * Single-method hook invoked when some piece of work completes.
 */
package unnamed;

public interface Callback {
    void onComplete();
}
