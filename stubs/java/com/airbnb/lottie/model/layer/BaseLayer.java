// Stand-in for a Lottie type under its shrunk member names (the real AAR does not fit): layer base class, used by unnamed/TextLayer.java.
package com.airbnb.lottie.model.layer;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import com.airbnb.lottie.LottieDrawable;
import unnamed.KeyframeAnimation;
import unnamed.ValueCallback;

public abstract class BaseLayer implements KeyframeAnimation.Listener {
    public Transform x;

    /**
     * This constructor ignores both arguments and leaves x null, while Lottie's BaseLayer builds
     * its transform from the layer model here.
     */
    public BaseLayer(LottieDrawable drawable, Layer layer) {}

    @Override
    public void onValueChanged() { throw new UnsupportedOperationException(); }

    public void d(RectF outBounds, Matrix parentMatrix, boolean applyParents) { throw new UnsupportedOperationException(); }

    public abstract void t(Canvas canvas, Matrix parentMatrix, int parentAlpha);

    public void i(KeyframeAnimation animation) { throw new UnsupportedOperationException(); }

    public void H(KeyframeAnimation animation) { throw new UnsupportedOperationException(); }

    public void f(Object property, ValueCallback callback) { throw new UnsupportedOperationException(); }

    public static class Transform {
        public KeyframeAnimation getOpacity() { throw new UnsupportedOperationException(); }
    }
}
