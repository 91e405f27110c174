// Stand-in for a Lottie type under its shrunk member names (the real AAR does not fit): used by unnamed/TextLayer.java.
package com.airbnb.lottie;

import android.graphics.Typeface;
import unnamed.FontMetrics;

public class LottieDrawable {
    public boolean i1() { throw new UnsupportedOperationException(); }

    public void Z() { throw new UnsupportedOperationException(); }

    public Typeface a0(FontMetrics font) { throw new UnsupportedOperationException(); }

    public boolean G() { throw new UnsupportedOperationException(); }
}
