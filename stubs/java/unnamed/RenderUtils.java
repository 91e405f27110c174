// Stand-in for a Lottie internal type (the real AAR does not fit): rendering helpers, used by unnamed/TextLayer.java.
package unnamed;

import android.graphics.Matrix;

public final class RenderUtils {
    public static float dpScale() { throw new UnsupportedOperationException(); }

    public static float getScale(Matrix matrix) { throw new UnsupportedOperationException(); }
}
