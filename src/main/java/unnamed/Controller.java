/*
 * Opens slots by number with option flags, takes one callback and can reset; DEFAULT is a single
 * shared implementation.
 */
package unnamed;

public interface Controller {                                    
    Controller DEFAULT = new  ControllerImpl();

    SlotHandle openSlot(int slot, int options);
    
    void setCallback(CallbackListener callback);
    void reset();
}
