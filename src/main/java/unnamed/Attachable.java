/*
 * Lets one attachable object receive another attachable object.
 */
package unnamed;

public interface Attachable {
    void attach(Attachable attachable);
}
