// Stand-in for an OkHttp/Okio internal type (shrunk name, not in the served jars): task queue, type only, used by unnamed/Task.java.
package unnamed;

public class TaskQueue {}
