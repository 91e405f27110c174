// Stand-in for a Lottie internal type (the real AAR does not fit): composition, used by unnamed/TextLayer.java.
package unnamed;

import android.graphics.Rect;
import android.util.SparseArray;
import java.util.Map;

public interface LottieComposition {
    Rect getBounds();

    Map getFonts();

    SparseArray getCharacters();
}
