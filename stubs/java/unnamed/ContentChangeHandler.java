// Stand-in for a Play Services internal type (not served): used by unnamed/ContentChangeObserver.java.
package unnamed;

public interface ContentChangeHandler {
    void onContentChanged();
}
