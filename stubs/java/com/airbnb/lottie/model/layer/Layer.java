// Stand-in for a Lottie type under its shrunk member names (the real AAR does not fit): layer model, used by unnamed/TextLayer.java.
package com.airbnb.lottie.model.layer;

import unnamed.AnimatableTextFrame;
import unnamed.LottieComposition;
import unnamed.TextAnimatableProps;

public class Layer {
    public LottieComposition c() { throw new UnsupportedOperationException(); }

    public TextSource t() { throw new UnsupportedOperationException(); }

    public TextAnimatableProps u() { throw new UnsupportedOperationException(); }

    public static class TextSource {
        public AnimatableTextFrame createAnimation() { throw new UnsupportedOperationException(); }
    }
}
