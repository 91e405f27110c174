// Stand-in for a Lottie internal type (the real AAR does not fit): animatable text properties, used by unnamed/TextLayer.java.
package unnamed;

public class TextAnimatableProps {
    public AnimatableFillColor fillColor;
    public AnimatableFillColor strokeColor;
    public AnimatableFloat strokeWidth;
    public AnimatableFloat tracking;
}
