// Stand-in for a Lottie internal type (the real AAR does not fit): glyph path content, used by unnamed/TextLayer.java.
package unnamed;

import android.graphics.Path;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

public class TextGlyphPath {
    public TextGlyphPath(LottieDrawable drawable, BaseLayer layer, ShapeGroup shapes, LottieComposition composition) {}

    public Path getPath() { throw new UnsupportedOperationException(); }
}
