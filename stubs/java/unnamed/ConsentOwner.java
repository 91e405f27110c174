// Stand-in for a Google Mobile Ads internal type (not served): used by unnamed/ResultCallback.java.
package unnamed;

public interface ConsentOwner {
    static Delegate getDelegate(ConsentOwner owner) { throw new UnsupportedOperationException(); }

    interface Delegate {
        void onResult(boolean success);
    }
}
