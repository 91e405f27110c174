// Stand-in for a Lottie internal type (the real AAR does not fit): animation driven by a value callback, used by unnamed/TextLayer.java.
package unnamed;

public class ValueCallbackAnimation extends KeyframeAnimation {
    public ValueCallbackAnimation(ValueCallback callback) {}
}
