package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;

import androidx.collection.LongSparseArray;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.layer.Layer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextLayer extends BaseLayer {

    public final StringBuilder textBuilder;
    public final RectF pathBounds;
    public final Matrix pathMatrix;
    public final Paint fillPaint;
    public final Paint strokePaint;
    public final Map glyphPathCache;
    public final LongSparseArray codePointCache;
    public final List lines;
    public KeyframeAnimation fillColor;
    public KeyframeAnimation strokeColor;
    public KeyframeAnimation strokeWidth;
    public KeyframeAnimation tracking;
    public KeyframeAnimation fontSize;
    public KeyframeAnimation typefaceOverride;
    public final LottieDrawable drawable;
    public final AnimatableTextFrame textProperty;
    public final LottieComposition composition;
    public KeyframeAnimation fillColorAnimation;
    public KeyframeAnimation strokeColorAnimation;
    public KeyframeAnimation strokeWidthAnimation;
    public KeyframeAnimation trackingAnimation;

    public TextLayer(LottieDrawable lottieDrawable, Layer layer) {
        super(lottieDrawable, layer);
        textBuilder = new StringBuilder(2);
        pathBounds = new RectF();
        pathMatrix = new Matrix();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG) {
            {
                setStyle(Style.FILL);
            }
        };
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG) {
            {
                setStyle(Style.STROKE);
            }
        };
        glyphPathCache = new HashMap<>();
        codePointCache = new LongSparseArray();
        lines = new ArrayList<>();
        drawable = lottieDrawable;
        composition = layer.c();
        textProperty = layer.t().createAnimation();
        textProperty.addUpdateListener(this);
        i(textProperty);
        TextAnimatableProps textAnimatableProps = layer.u();
        AnimatableFillColor fillColor;
        if (textAnimatableProps != null && (fillColor = textAnimatableProps.fillColor) != null) {
            fillColorAnimation = fillColor.createAnimation();
            fillColorAnimation.addUpdateListener(this);
            i(fillColorAnimation);
        }
        if (textAnimatableProps != null) {
            AnimatableFillColor fillColor1 = textAnimatableProps.strokeColor;
            if (fillColor1 != null) {
                strokeColorAnimation = fillColor1.createAnimation();
                strokeColorAnimation.addUpdateListener(this);
                i(strokeColorAnimation);
            }
        }
        if (textAnimatableProps != null) {
            AnimatableFloat animatableFloat = textAnimatableProps.strokeWidth;
            if (animatableFloat != null) {
                strokeWidthAnimation = animatableFloat.createAnimation();
                strokeWidthAnimation.addUpdateListener(this);
                i(strokeWidthAnimation);
            }
        }
        if (textAnimatableProps != null) {
            AnimatableFloat spacing = textAnimatableProps.tracking;
            if (spacing != null) {
                trackingAnimation = spacing.createAnimation();
                trackingAnimation.addUpdateListener(this);
                i(trackingAnimation);
            }
        }
    }

    @Override
    public void d(RectF rectF, Matrix matrix, boolean z) {
        super.d(rectF, matrix, z);
        rectF.set(0.0F, 0.0F, this.composition.getBounds().width(), this.composition.getBounds().height());
    }

    @Override
    public void t(Canvas canvas, Matrix matrix, int alpha) {
        DocumentData documentData = (DocumentData) this.textProperty.getValue();
        FontMetrics fontMetrics = (FontMetrics) this.composition.getFonts().get(documentData.b);
        if (fontMetrics == null) {
            return;
        }
        canvas.save();
        canvas.concat(matrix);
        applyPaints(documentData, alpha);
        if (drawable.i1()) {
            drawTextWithMatrix(documentData, matrix, fontMetrics, canvas);
        } else {
            drawText(documentData, fontMetrics, canvas);
        }
        canvas.restore();
    }

    public final void applyPaints(DocumentData documentData, int opacity) {
        if (fillColor != null) {
            fillPaint.setColor(((Integer) fillColor.getValue()).intValue());
        } else if (fillColorAnimation != null) {
            fillPaint.setColor(((Integer) fillColorAnimation.getValue()).intValue());
        } else {
            fillPaint.setColor(documentData.h);
        }
        if (strokeColor != null) {
            strokePaint.setColor(((Integer) strokeColor.getValue()).intValue());
        } else if (strokeColorAnimation != null) {
            strokePaint.setColor(((Integer) strokeColorAnimation.getValue()).intValue());
        } else {
            strokePaint.setColor(documentData.i);
        }
        int transformOpacity = (x.getOpacity() == null ? 100 : ((Integer) x.getOpacity().getValue()).intValue())
            * 255 / 100 * opacity / 255;
        fillPaint.setAlpha(transformOpacity);
        strokePaint.setAlpha(transformOpacity);
        if (strokeWidth != null) {
            strokePaint.setStrokeWidth(((Float) strokeWidth.getValue()).floatValue());
        } else if (strokeWidthAnimation != null) {
            strokePaint.setStrokeWidth(((Float) strokeWidthAnimation.getValue()).floatValue());
        } else {
            strokePaint.setStrokeWidth(documentData.j * RenderUtils.dpScale());
        }
    }

    public final void drawText(DocumentData documentData, FontMetrics fontMetrics, Canvas canvas) {
        Typeface typeface = getTypeface(fontMetrics);
        if (typeface == null) {
            return;
        }
        String text = documentData.a;
        drawable.Z();
        fillPaint.setTypeface(typeface);
        float fontSizeValue = fontSize != null ? ((Float) fontSize.getValue()).floatValue() : documentData.c;
        fillPaint.setTextSize(RenderUtils.dpScale() * fontSizeValue);
        strokePaint.setTypeface(fillPaint.getTypeface());
        strokePaint.setTextSize(fillPaint.getTextSize());
        float tracking = documentData.e / 10.0F;
        if (this.tracking != null) {
            tracking += ((Float) this.tracking.getValue()).floatValue();
        } else if (trackingAnimation != null) {
            tracking += ((Float) trackingAnimation.getValue()).floatValue();
        }
        float trackingPx = tracking * RenderUtils.dpScale() * fontSizeValue / 100.0F;
        List lineStrings = splitLines(text);
        int lineCount = lineStrings.size();
        int globalLineIndex = -1;
        for (int i = 0; i < lineCount; i++) {
            String lineText = (String) lineStrings.get(i);
            float maxWidth = documentData.m == null ? 0.0F : documentData.m.x;
            List splitLines = layoutLines(lineText, maxWidth, fontMetrics, 0.0F, trackingPx, false);
            for (int j = 0; j < splitLines.size(); j++) {
                TextLine splitLine = (TextLine) splitLines.get(j);
                globalLineIndex++;
                canvas.save();
                if (applyAlignment(canvas, documentData, globalLineIndex, TextLine.getWidth(splitLine))) {
                    drawTextRun(TextLine.getText(splitLine), documentData, canvas, trackingPx);
                }
                canvas.restore();
            }
        }
    }

    public final void drawTextWithMatrix(DocumentData documentData,
                                         Matrix matrix,
                                         FontMetrics fontMetrics,
                                         Canvas canvas) {
        float fontSizeValue = (fontSize != null ? ((Float) fontSize.getValue()).floatValue() : documentData.c) / 100.0F;
        float scale = RenderUtils.getScale(matrix);
        String text = documentData.a;
        List lineStrings = splitLines(text);
        int lineCount = lineStrings.size();
        float tracking = documentData.e / 10.0F;
        if (this.tracking != null) {
            tracking += ((Float) this.tracking.getValue()).floatValue();
        } else if (trackingAnimation != null) {
            tracking += ((Float) trackingAnimation.getValue()).floatValue();
        }
        int globalLineIndex = -1;
        for (int i = 0; i < lineCount; i++) {
            String lineText = (String) lineStrings.get(i);
            float maxWidth = documentData.m == null ? 0.0F : documentData.m.x;
            List splitLines = layoutLines(lineText, maxWidth, fontMetrics, fontSizeValue, tracking, true);
            for (int j = 0; j < splitLines.size(); j++) {
                TextLine splitLine = (TextLine) splitLines.get(j);
                globalLineIndex++;
                canvas.save();
                if (applyAlignment(canvas, documentData, globalLineIndex, TextLine.getWidth(splitLine))) {
                    drawGlyphs(TextLine.getText(splitLine), documentData, fontMetrics, canvas, scale, fontSizeValue, tracking);
                }
                canvas.restore();
            }
        }
    }

    public final void drawGlyphs(String text,
                                 DocumentData documentData,
                                 FontMetrics fontMetrics,
                                 Canvas canvas,
                                 float scale,
                                 float fontScale,
                                 float tracking) {
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            int glyphId = FontCharacter.hashFor(ch, fontMetrics.getFamily(), fontMetrics.getStyle());
            FontCharacter fontCharacter = (FontCharacter) composition.getCharacters().get(glyphId);
            if (fontCharacter != null) {
                drawGlyph(fontCharacter, fontScale, documentData, canvas);
                float glyphWidth = ((float) fontCharacter.getWidth() * fontScale * RenderUtils.dpScale()) + tracking;
                canvas.translate(glyphWidth, 0.0F);
            }
        }
    }

    public final void drawTextRun(String textRun, DocumentData documentData, Canvas canvas, float trackingPx) {
        int offset = 0;
        while (offset < textRun.length()) {
            String word = readWord(textRun, offset);
            offset += word.length();
            drawTextStrokeAndFill(word, documentData, canvas);
            float glyphAdvance = fillPaint.measureText(word) + trackingPx;
            canvas.translate(glyphAdvance, 0.0F);
        }
    }

    public final void drawTextStrokeAndFill(String glyphString, DocumentData documentData, Canvas canvas) {
        if (documentData.k) {
            drawTextWithPaint(glyphString, fillPaint, canvas);
            drawTextWithPaint(glyphString, strokePaint, canvas);
            return;
        }
        drawTextWithPaint(glyphString, strokePaint, canvas);
        drawTextWithPaint(glyphString, fillPaint, canvas);
    }

    public final void drawTextWithPaint(String word, Paint paint, Canvas canvas) {
        if (paint.getColor() == 0) {
            return;
        }
        if (paint.getStyle() == Paint.Style.STROKE && paint.getStrokeWidth() == 0.0F) {
            return;
        }
        canvas.drawText(word, 0, word.length(), 0.0F, 0.0F, paint);
    }

    public final void drawGlyph(FontCharacter fontCharacter,
                                float matrixScale,
                                DocumentData documentData,
                                Canvas canvas) {
        List glyphPaths = getGlyphPaths(fontCharacter);
        for (int i = 0; i < glyphPaths.size(); i++) {
            TextGlyphPath glyphPath = (TextGlyphPath) glyphPaths.get(i);
            Path path = glyphPath.getPath();
            path.computeBounds(pathBounds, false);
            pathMatrix.reset();
            pathMatrix.preTranslate(0.0F, -documentData.g * RenderUtils.dpScale());
            pathMatrix.preScale(matrixScale, matrixScale);
            path.transform(pathMatrix);
            if (documentData.k) {
                drawPathWithPaint(path, fillPaint, canvas);
                drawPathWithPaint(path, strokePaint, canvas);
            } else {
                drawPathWithPaint(path, strokePaint, canvas);
                drawPathWithPaint(path, fillPaint, canvas);
            }
        }
    }

    public final void drawPathWithPaint(Path path, Paint paint, Canvas canvas) {
        if (paint.getColor() == 0) {
            return;
        }
        if (paint.getStyle() == Paint.Style.STROKE && paint.getStrokeWidth() == 0.0F) {
            return;
        }
        canvas.drawPath(path, paint);
    }

    // Breaks the text into lines no wider than maxWidth, wrapping at spaces where possible.
    public final List layoutLines(String text,
                                  float maxWidth,
                                  FontMetrics fontMetrics,
                                  float scale,
                                  float trackingPx,
                                  boolean useFontGlyphWidth) {
        float currentWidth = 0.0F;
        float spaceWidth = 0.0F;
        float wordWidth = 0.0F;
        int lastSpaceIndex = 0;
        int wordStartIndex = 0;
        int lineIndex = 0;
        boolean inSpaceRun = false;
        int i = 0;
        while (i < text.length()) {
            char ch = text.charAt(i);
            float glyphWidth;
            if (useFontGlyphWidth) {
                int glyphKey = FontCharacter.hashFor(ch, fontMetrics.getFamily(), fontMetrics.getStyle());
                FontCharacter fontCharacter = (FontCharacter) composition.getCharacters().get(glyphKey);
                if (fontCharacter == null) {
                    i++;
                    continue;
                }
                glyphWidth = (float) fontCharacter.getWidth() * scale * RenderUtils.dpScale();
            } else {
                glyphWidth = fillPaint.measureText(text.substring(i, i + 1));
            }
            float glyphAdvance = trackingPx + glyphWidth;
            if (ch == ' ') {
                inSpaceRun = true;
                spaceWidth = glyphAdvance;
            } else if (inSpaceRun) {
                wordStartIndex = i;
                wordWidth = glyphAdvance;
                inSpaceRun = false;
            } else {
                wordWidth += glyphAdvance;
            }
            currentWidth += glyphAdvance;
            if (maxWidth > 0.0F && currentWidth >= maxWidth && ch != ' ') {
                lineIndex++;
                TextLine textLine = getLine(lineIndex);
                if (wordStartIndex == lastSpaceIndex) {
                    String wordSlice = text.substring(lastSpaceIndex, i);
                    String trimmedWord = wordSlice.trim();
                    int trimmedDelta = trimmedWord.length() - wordSlice.length();
                    float lineWidth = currentWidth - glyphAdvance - trimmedDelta * spaceWidth;
                    textLine.setText(trimmedWord, lineWidth);
                    wordStartIndex = i;
                    lastSpaceIndex = i;
                    currentWidth = glyphAdvance;
                    wordWidth = currentWidth;
                } else {
                    String lineSlice = text.substring(lastSpaceIndex, wordStartIndex - 1);
                    String trimmedLine = lineSlice.trim();
                    int trimmedCount = lineSlice.length() - trimmedLine.length();
                    float lineWidth = currentWidth - wordWidth - trimmedCount * spaceWidth - spaceWidth;
                    textLine.setText(trimmedLine, lineWidth);
                    currentWidth = wordWidth;
                    lastSpaceIndex = wordStartIndex;
                }
            }
            i++;
        }
        if (currentWidth > 0.0F) {
            lineIndex++;
            getLine(lineIndex).setText(text.substring(lastSpaceIndex), currentWidth);
        }
        return lines.subList(0, lineIndex);
    }

    public final boolean applyAlignment(Canvas canvas,
                                        DocumentData documentData,
                                        int lineIndex,
                                        float lineWidth) {
        PointF anchor = documentData.l;
        PointF boxSize = documentData.m;
        float scale = RenderUtils.dpScale();
        float originX = anchor == null ? 0.0F : anchor.x;
        float originY = lineIndex * documentData.f * scale
            + (anchor == null ? 0.0F : documentData.f * scale + anchor.y);
        if (drawable.G() && boxSize != null && anchor != null
            && originY >= anchor.y + boxSize.y + documentData.c) {
            return false;
        }
        float boxWidth = boxSize == null ? 0.0F : boxSize.x;
        float drawX;
        switch (documentData.d) {
            case LEFT_ALIGN:
                canvas.translate(originX, originY);
                break;
            case RIGHT_ALIGN:
                drawX = originX + boxWidth - lineWidth;
                canvas.translate(drawX, originY);
                break;
            case CENTER:
                drawX = originX + (boxWidth / 2.0F) - (lineWidth / 2.0F);
                canvas.translate(drawX, originY);
                break;
            default:
                break;
        }
        return true;
    }

    public final List getGlyphPaths(FontCharacter fontCharacter) {
        if (glyphPathCache.containsKey(fontCharacter)) {
            return (List) glyphPathCache.get(fontCharacter);
        }
        List shapeGroups = fontCharacter.getShapes();
        int shapeCount = shapeGroups.size();
        List glyphPaths = new ArrayList(shapeCount);
        for (int i = 0; i < shapeCount; i++) {
            ShapeGroup shapeGroup = (ShapeGroup) shapeGroups.get(i);
            glyphPaths.add(new TextGlyphPath(drawable, this, shapeGroup, composition));
        }
        glyphPathCache.put(fontCharacter, glyphPaths);
        return glyphPaths;
    }

    public final List splitLines(String text) {
        return Arrays.asList(text.replaceAll("\r\n", "\r")
            .replaceAll("\u0003", "\r")
            .replaceAll("\n", "\r")
            .split("\r"));
    }

    public final Typeface getTypeface(FontMetrics fontMetrics) {
        if (typefaceOverride != null) {
            Typeface overrideTypeface = (Typeface) typefaceOverride.getValue();
            if (overrideTypeface != null) {
                return overrideTypeface;
            }
        }
        Typeface fontTypeface = drawable.a0(fontMetrics);
        if (fontTypeface != null) {
            return fontTypeface;
        }
        return fontMetrics.getTypeface();
    }

    public final TextLine getLine(int index) {
        for (int i = lines.size(); i < index; i++) {
            lines.add(new TextLine());
        }
        return (TextLine) lines.get(index - 1);
    }

    @Override
    public void f(Object obj, ValueCallback callback) {
        super.f(obj, callback);
        if (obj == AnimationProperty.COLOR) {
            if (fillColor != null) {
                H(fillColor);
            }
            if (callback == null) {
                fillColor = null;
            } else {
                fillColor = new ValueCallbackAnimation(callback);
                fillColor.addUpdateListener(this);
                i(fillColor);
            }
        }
        else if (obj == AnimationProperty.STROKE_COLOR) {
            if (strokeColor != null) {
                H(strokeColor);
            }
            if (callback == null) {
                strokeColor = null;
            } else {
                strokeColor = new ValueCallbackAnimation(callback);
                strokeColor.addUpdateListener(this);
                i(strokeColor);
            }
        }
        else if (obj == AnimationProperty.STROKE_WIDTH) {
            if (strokeWidth != null) {
                H(strokeWidth);
            }
            if (callback == null) {
                strokeWidth = null;
            } else {
                strokeWidth = new ValueCallbackAnimation(callback);
                strokeWidth.addUpdateListener(this);
                i(strokeWidth);
            }
        }
        else if (obj == AnimationProperty.TEXT_TRACKING) {
            if (tracking != null) {
                H(tracking);
            }
            if (callback == null) {
                tracking = null;
            } else {
                tracking = new ValueCallbackAnimation(callback);
                tracking.addUpdateListener(this);
                i(tracking);
            }
        }
        else if (obj == AnimationProperty.TEXT_SIZE) {
            if (fontSize != null) {
                H(fontSize);
            }
            if (callback == null) {
                fontSize = null;
            } else {
                fontSize = new ValueCallbackAnimation(callback);
                fontSize.addUpdateListener(this);
                i(fontSize);
            }
        }
        else if (obj == AnimationProperty.TYPEFACE) {
            if (typefaceOverride != null) {
                H(typefaceOverride);
            }
            if (callback == null) {
                typefaceOverride = null;
            } else {
                typefaceOverride = new ValueCallbackAnimation(callback);
                typefaceOverride.addUpdateListener(this);
                i(typefaceOverride);
            }
        }
        else if (obj == AnimationProperty.TEXT) {
            textProperty.setValueCallback(callback);
        }
    }

    public final boolean isWordCharacter(int codePoint) {
        return Character.getType(codePoint) == Character.FORMAT
            || Character.getType(codePoint) == Character.MODIFIER_SYMBOL
            || Character.getType(codePoint) == Character.NON_SPACING_MARK
            || Character.getType(codePoint) == Character.OTHER_SYMBOL
            || Character.getType(codePoint) == Character.COMBINING_SPACING_MARK
            || Character.getType(codePoint) == Character.SURROGATE;
    }

    // Returns the code point at offset plus the joining code points after it, cached by a hash of the code points.
    public final String readWord(String text, int offset) {
        int wordKey = text.codePointAt(offset);
        int current = offset + Character.charCount(wordKey);
        while (current < text.length()) {
            int codePoint = text.codePointAt(current);
            if (!isWordCharacter(codePoint)) {
                break;
            }
            current += Character.charCount(codePoint);
            wordKey = wordKey * 31 + codePoint;
        }
        if (codePointCache.containsKey(wordKey)) {
            return (String) codePointCache.get(wordKey);
        }
        textBuilder.setLength(0);
        int i = offset;
        while (i < current) {
            int codePoint = text.codePointAt(i);
            textBuilder.appendCodePoint(codePoint);
            i += Character.charCount(codePoint);
        }
        String word = textBuilder.toString();
        codePointCache.put(wordKey, word);
        return word;
    }

    public static class TextLine {
        public String text;
        public float width;

        public TextLine() {
            text = "";
            width = 0.0F;
        }

        public static float getWidth(TextLine textLine) {
            return textLine.width;
        }

        public static String getText(TextLine textLine) {
            return textLine.text;
        }

        public void setText(String text, float width) {
            this.text = text;
            this.width = width;
        }
    }
}
