/*
 * Contract for objects that expose a single integer number value.
 */
package unnamed;

public interface Numbered {
    int getNumber();
}
