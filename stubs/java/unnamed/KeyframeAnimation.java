// Stand-in for a Lottie internal type (the real AAR does not fit): keyframe animation, used by unnamed/TextLayer.java.
package unnamed;

public class KeyframeAnimation {
    public interface Listener {
        void onValueChanged();
    }

    public Object getValue() { throw new UnsupportedOperationException(); }

    public void addUpdateListener(Listener listener) { throw new UnsupportedOperationException(); }

    public void setValueCallback(ValueCallback callback) { throw new UnsupportedOperationException(); }
}
