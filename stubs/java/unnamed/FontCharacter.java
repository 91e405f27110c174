// Stand-in for a Lottie internal type (the real AAR does not fit): font glyph, used by unnamed/TextLayer.java.
package unnamed;

import java.util.List;

public class FontCharacter {
    public static int hashFor(char character, String family, String style) { throw new UnsupportedOperationException(); }

    public double getWidth() { throw new UnsupportedOperationException(); }

    public List getShapes() { throw new UnsupportedOperationException(); }
}
