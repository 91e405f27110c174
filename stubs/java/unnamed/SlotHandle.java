// Stand-in for a library type (origin not served): type only, used by unnamed/Controller.java.
package unnamed;

public interface SlotHandle {}
