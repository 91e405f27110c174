package com.norririx.codescan.handyqr.v

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.king.zxing.util.CodeUtils
import com.norririx.codescan.handyqr.R
import unnamed.VCardContact
import kotlin.math.min

/**
 * Business card: setData renders template 1, 2 or 3 with the texts and a QR of their vCard into
 * vCardBitmap (a fixed 1000x600 opaque bitmap, ready as soon as setData returns, fit for JPEG), and
 * the view shows that bitmap scaled to its width. With app:cardTypeValue set, the view shows its
 * template with sample texts (the card picker).
 */
class VCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * 0 means no attribute was given and no sample is drawn. Any other value draws the sample card
     * during construction.
     */
    val cardTypeValue: Int

    /**
     * Null until setData runs, and onDraw draws nothing while it is null.
     */
    var vCardBitmap: Bitmap? = null
        private set

    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val shapePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    /**
     * This is reused by every onDraw call so drawing allocates nothing per frame.
     */
    private val dst = RectF()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.VCardView)
        cardTypeValue = a.getInt(R.styleable.VCardView_cardTypeValue, 0)
        a.recycle()
        if (cardTypeValue != 0) {
            // Non-zero values other than 2 and 3 fall through to template 1 inside setData.
            setData("Jane Doe", "Example Studio", "+1 555 0100", "jane@example.com", cardTypeValue)
        }
    }

    /**
     * A cardType of 2 or 3 picks that template, and any other value gives template 1. Blank texts
     * are left off the card but still go into the vCard.
     */
    fun setData(
        nickname: String,
        organization: String,
        phone: String,
        email: String,
        cardType: Int
    ) {
        // The name goes into NICKNAME, which VCardContact.parse reads back as the card's name.
        val vCard = VCardContact(
            null, null, nickname, organization, null, email, null, null, null, null, null,
            phone, null, null, null, null, null, null, null, null
        ).toVCardString()
        // The 600 px code is drawn downscaled into a frame of at most 300 px. A null result leaves
        // the frame empty.
        val qr = CodeUtils.createQRCode(vCard, 600)
        // Each template first fills the whole bitmap with an opaque colour, so no transparent
        // pixels remain.
        val bitmap = Bitmap.createBitmap(CARD_W, CARD_H, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        when (cardType) {
            2 -> canvas.drawTemplate2(nickname, organization, phone, email, qr)
            3 -> canvas.drawTemplate3(nickname, organization, phone, email, qr)
            else -> canvas.drawTemplate1(nickname, organization, phone, email, qr)
        }
        // This is assigned only after drawing, so vCardBitmap never holds a half-drawn card.
        vCardBitmap = bitmap
        invalidate()
    }

    // Blue card, texts on the left, QR in a white square on the right.
    private fun Canvas.drawTemplate1(
        name: String, org: String, phone: String, email: String, qr: Bitmap?
    ) {
        drawColor(0xFF1E6FD9.toInt())
        text(name, 60f, 150f, 64f, 0xFFFFFFFF.toInt(), 540f, bold = true)
        text(org, 60f, 215f, 40f, 0xFFD6E6FA.toInt(), 540f)
        shapePaint.color = 0x80FFFFFF.toInt()
        drawRect(60f, 265f, 580f, 269f, shapePaint)
        text(phone, 60f, 380f, 36f, 0xFFFFFFFF.toInt(), 540f)
        text(email, 60f, 440f, 36f, 0xFFFFFFFF.toInt(), 540f)
        qr(qr, RectF(640f, 150f, 940f, 450f), 0xFFFFFFFF.toInt())
    }

    // Cream card with an orange header band holding name and organization; QR bottom right.
    private fun Canvas.drawTemplate2(
        name: String, org: String, phone: String, email: String, qr: Bitmap?
    ) {
        drawColor(0xFFFFF8EE.toInt())
        shapePaint.color = 0xFFF57C00.toInt()
        // The band is 200 px tall across the full width. The name and organization baselines (100
        // and 162) sit inside it.
        drawRect(0f, 0f, CARD_W.toFloat(), 200f, shapePaint)
        text(name, 60f, 100f, 60f, 0xFFFFFFFF.toInt(), 880f, bold = true)
        text(org, 60f, 162f, 38f, 0xFFFFE0B2.toInt(), 880f)
        text(phone, 60f, 340f, 36f, 0xFF3E2723.toInt(), 600f)
        text(email, 60f, 410f, 36f, 0xFF3E2723.toInt(), 600f)
        qr(qr, RectF(700f, 270f, 960f, 530f), null)
    }

    // Dark card with a teal circle; QR on the left, texts right-aligned.
    private fun Canvas.drawTemplate3(
        name: String, org: String, phone: String, email: String, qr: Bitmap?
    ) {
        drawColor(0xFF263238.toInt())
        shapePaint.color = 0xFF00796B.toInt()
        // The circle is centred on the bottom-right corner, so only a quarter of it shows.
        drawCircle(CARD_W.toFloat(), CARD_H.toFloat(), 260f, shapePaint)
        qr(qr, RectF(60f, 150f, 360f, 450f), 0xFFFFFFFF.toInt())
        val right = Paint.Align.RIGHT
        // Right-aligned text ends at x = 940. With a maxWidth of 520 it starts no further left
        // than 420, clear of the QR frame that ends at 360.
        text(name, 940f, 200f, 60f, 0xFFFFFFFF.toInt(), 520f, bold = true, align = right)
        text(org, 940f, 260f, 36f, 0xFF80CBC4.toInt(), 520f, align = right)
        shapePaint.color = 0xFF26A69A.toInt()
        drawRect(740f, 290f, 940f, 296f, shapePaint)
        text(phone, 940f, 400f, 34f, 0xFFECEFF1.toInt(), 520f, align = right)
        text(email, 940f, 460f, 34f, 0xFFECEFF1.toInt(), 520f, align = right)
    }

    private fun Canvas.text(
        s: String, x: Float, y: Float, size: Float, color: Int, maxWidth: Float,
        bold: Boolean = false, align: Paint.Align = Paint.Align.LEFT
    ) {
        // Blank text draws nothing and leaves a gap on that line.
        if (s.isBlank()) return
        textPaint.textSize = size
        textPaint.color = color
        textPaint.typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        textPaint.textAlign = align
        // Text wider than maxWidth is cut with a trailing ellipsis instead of running into the QR
        // or off the card.
        val fitted = TextUtils.ellipsize(s, textPaint, maxWidth, TextUtils.TruncateAt.END)
        drawText(fitted.toString(), x, y, textPaint)
    }

    // Draws the QR into rect, on a rounded frame of frameColor when one is given.
    private fun Canvas.qr(qr: Bitmap?, rect: RectF, frameColor: Int?) {
        if (frameColor != null) {
            shapePaint.color = frameColor
            drawRoundRect(rect, 20f, 20f, shapePaint)
            // This insets the caller's RectF in place, so each call needs its own rect. A 300 px
            // frame leaves 276 px for the code.
            rect.inset(12f, 12f)
        }
        if (qr != null) drawBitmap(qr, null, rect, bitmapPaint)
    }

    // Height follows the card's 5:3 shape unless the layout fixes it.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With no width constraint the view falls back to half the card, 500 px.
        val width = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            CARD_W / 2
        } else {
            MeasureSpec.getSize(widthMeasureSpec)
        }
        // A width of 500 with no padding gives a height of 300. An EXACTLY height is kept even if
        // it breaks the 5:3 shape.
        val height = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            MeasureSpec.getSize(heightMeasureSpec)
        } else {
            (width - paddingLeft - paddingRight) * CARD_H / CARD_W + paddingTop + paddingBottom
        }
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = vCardBitmap ?: return
        val availW = (width - paddingLeft - paddingRight).toFloat()
        val availH = (height - paddingTop - paddingBottom).toFloat()
        // The smaller ratio fits the whole card and centres it. For example, a 500x400 area gives
        // a scale of 0.5 and a 500x300 card with 50 px above and below.
        val scale = min(availW / CARD_W, availH / CARD_H)
        val left = paddingLeft + (availW - CARD_W * scale) / 2
        val top = paddingTop + (availH - CARD_H * scale) / 2
        dst.set(left, top, left + CARD_W * scale, top + CARD_H * scale)
        canvas.drawBitmap(bitmap, null, dst, bitmapPaint)
    }

    private companion object {
        /**
         * All template coordinates are in pixels of this 1000x600 bitmap.
         */
        const val CARD_W = 1000
        const val CARD_H = 600
    }
}
