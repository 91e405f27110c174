// Stand-in for a Lottie internal type (the real AAR does not fit): type only, used by unnamed/TextLayer.java.
package unnamed;

public interface ShapeGroup {}
