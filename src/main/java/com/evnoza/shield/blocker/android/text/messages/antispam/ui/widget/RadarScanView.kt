/*
 * Draws a radar: a background chosen by the enabled state and, while enabled, a rotating
 * translucent wedge on top. A Handler repeats a runnable every 30 ms between attach and detach.
 * Each run advances the angle, rebuilds radarMatrix and requests a redraw, and onDraw draws
 * through that matrix. onSizeChanged supplies the centre, the background bounds and the sweep
 * shader, so the rotation only lines up once layout has happened.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.SweepGradient
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.withMatrix

import com.evnoza.shield.blocker.android.text.messages.antispam.R

class RadarScanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var centerX = 0f
    private var centerY = 0f
    private var degrees = 0f

    private var radarColor = Color.parseColor("#012135")
    private var tailColor = Color.parseColor("#705EFFD8")
    private var defaultWidth: Int = 0
    private var defaultHeight: Int = 0
    private var radarRadius: Int = 0

    /**
     * Bound in init to Looper.myLooper(), so building the view on a thread without a looper throws
     * from checkNotNull.
     */
    private var radarHandler: Handler
    private var paintRadar: Paint
    private var radarMatrix: Matrix

    /**
     * Lazy bounds take the view size at first use; onSizeChanged sets the backgrounds' bounds again
     * after a resize.
     */
    private val shieldDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_protected_shield)?.apply {
            // One third of the view in each direction, e.g. a 300×240 view gives 100×80 bounds.
            val (w, h) = (width / 3.0f).toInt() to (height / 3.0f).toInt()
            setBounds(0, 0, w, h)
        }
    }
    private val radarActiveDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.bg_radar_active)?.apply {
            setBounds(0, 0, width, height)
        }
    }
    private val radarNonActiveDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.bg_radar_non_active)?.apply {
            setBounds(0, 0, width, height)
        }
    }
    private val runnable by lazy {
        object : Runnable {
            override fun run() {
                // 1.2° every 30 ms is 40° a second, so one full turn takes 300 ticks, about 9 s.
                degrees += 1.2f
                radarMatrix = Matrix()
                // Starting from a fresh matrix, the order is: rotate about the centre, scale to
                // 85% about the origin, then shift.
                radarMatrix.postRotate(degrees, centerX, centerY)
                radarMatrix.postScale(0.85f, 0.85f);
                // Re-centres the shrunk sweep, e.g. for a 200 px wide view dx = (200 − 170) × 0.5
                // = 15.
                val (dx, dy) = (width - width * 0.85f) * 0.5f to (height - height * 0.85f) * 0.5f
                radarMatrix.postTranslate(dx, dy)
                postInvalidate()
                // The runnable reschedules itself; only removeCallbacks in onDetachedFromWindow
                // stops the loop.
                radarHandler.postDelayed(this, 30)
            }
        }
    }

    init {
        radarHandler = Handler(checkNotNull(Looper.myLooper()))
        radarMatrix = Matrix()
        paintRadar = Paint().also {
            it.color = radarColor
            it.isAntiAlias = true
        }
        context.theme.obtainStyledAttributes(attrs, R.styleable.RadarView, 0, 0).apply {
            try {
                // Defaults to false, so without the attribute the view shows the non-active
                // background and no sweep.
                isEnabled = getBoolean(R.styleable.RadarView_android_enabled, false)
            } finally {
                recycle()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        radarHandler.post(runnable)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        radarHandler.removeCallbacks(runnable)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = w / 2f
        centerY = h / 2f
        radarRadius = w.coerceAtMost(h)
        // Reading these properties creates the lazy backgrounds if needed, then re-bounds them on
        // every resize.
        radarActiveDrawable?.setBounds(0, 0, w, h)
        radarNonActiveDrawable?.setBounds(0, 0, w, h)
        // The shader fades from transparent to tailColor around the centre. Because drawSweep
        // draws through radarMatrix, the gradient turns with the wedge, and its more opaque end
        // sits at the 230° edge.
        paintRadar.shader = SweepGradient(
            centerX, centerY,
            Color.TRANSPARENT,
            tailColor
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Determine width
        val desiredWidth = defaultWidth
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val width: Int
        // defaultWidth stays 0 in this class, so only an EXACTLY spec gives a non-zero width:
        // AT_MOST 300 yields min(0, 300) = 0. Height below follows the same rules.
        width = when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize
            MeasureSpec.AT_MOST -> {
                desiredWidth.coerceAtMost(widthSize)
            }
            else -> desiredWidth
        }

        // Determine height
        val desiredHeight = defaultHeight
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val height: Int
        height = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> {
                desiredHeight.coerceAtMost(heightSize)
            }
            else -> desiredHeight
        }
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBackground(canvas)
        drawSweep(canvas)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Redraws so the background switches and the sweep appears or disappears; the handler
        // keeps ticking either way.
        postInvalidate()
    }

    private fun drawSweep(canvas: Canvas) {
        if (!isEnabled) return
        canvas.withMatrix(radarMatrix) {
            // Draws a 230° wedge from 0° with useCenter set, over the full canvas oval, before the
            // matrix shrinks and centres it.
            drawArc(
                0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(),
                0f, 230f, true, paintRadar
            )
        }
    }

    private fun drawBackground(canvas: Canvas) {
        if (isEnabled) {
            radarActiveDrawable?.draw(canvas)
        } else {
            radarNonActiveDrawable?.draw(canvas)
        }
    }

    private fun drawShield(canvas: Canvas) {
        val matrix = Matrix()
        val bounds = shieldDrawable?.bounds ?: Rect()
        // Puts the shield's centre on the view centre, e.g. 100×80 bounds in a 300×240 view start
        // at (100, 80).
        matrix.postTranslate(
            centerX - bounds.width() / 2f,
            centerY - bounds.height() / 2f
        )
        canvas.withMatrix(matrix) {
            shieldDrawable?.draw(this)
        }
    }
}
