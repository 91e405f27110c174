// Stand-in for a Lottie internal type (the real AAR does not fit): animatable color, used by unnamed/TextLayer.java.
package unnamed;

public class AnimatableFillColor {
    public KeyframeAnimation createAnimation() { throw new UnsupportedOperationException(); }
}
