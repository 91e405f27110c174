// Stand-in for a kotlinx-coroutines internal type (shrunk name, not served): type only, used by unnamed/CallbackKt.java.
package unnamed;

public interface ContinuationBlock {}
