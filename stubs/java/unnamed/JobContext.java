// Stand-in for a kotlinx-coroutines internal type (shrunk name, not served): type only, used by unnamed/JobHolder.java.
package unnamed;

public interface JobContext {}
