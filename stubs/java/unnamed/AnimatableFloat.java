// Stand-in for a Lottie internal type (the real AAR does not fit): animatable float, used by unnamed/TextLayer.java.
package unnamed;

public class AnimatableFloat {
    public KeyframeAnimation createAnimation() { throw new UnsupportedOperationException(); }
}
