// Stand-in for a Lottie internal type (the real AAR does not fit): font, used by unnamed/TextLayer.java.
package unnamed;

import android.graphics.Typeface;

public interface FontMetrics {
    String getFamily();

    String getStyle();

    Typeface getTypeface();
}
