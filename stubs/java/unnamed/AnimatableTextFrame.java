// Stand-in for a Lottie internal type (the real AAR does not fit): text keyframe animation, used by unnamed/TextLayer.java.
package unnamed;

public class AnimatableTextFrame extends KeyframeAnimation {}
