// Stand-in for the library default of unnamed/Controller.java (origin not served): no-op controller.
package unnamed;

public class ControllerImpl implements Controller {
    @Override
    public SlotHandle openSlot(int slot, int options) { return null; }

    @Override
    public void setCallback(CallbackListener callback) {}

    @Override
    public void reset() {}
}
