// Stand-in for a Lottie internal type (the real AAR does not fit): animatable property keys, used by unnamed/TextLayer.java.
package unnamed;

public final class AnimationProperty {
    public static final Object COLOR = new Object();
    public static final Object STROKE_COLOR = new Object();
    public static final Object STROKE_WIDTH = new Object();
    public static final Object TEXT_TRACKING = new Object();
    public static final Object TEXT_SIZE = new Object();
    public static final Object TYPEFACE = new Object();
    public static final Object TEXT = new Object();
}
