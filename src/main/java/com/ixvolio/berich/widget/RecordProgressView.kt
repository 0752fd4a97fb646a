/*
 * Draws a grey full ring with a pink arc over it whose sweep is current out of MAX. Setting
 * current clamps the value and requests a redraw, so the view repaints with the new sweep.
 */
package com.ixvolio.berich.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring that fills clockwise from the top as current goes from 0 to MAX (percent of the recording
 * time used).
 */
class RecordProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    var current: Int = 0
        set(value) {
            // Out-of-range values are clamped, e.g. 150 draws a full ring and -5 draws no arc.
            field = value.coerceIn(0, MAX)
            invalidate()
        }

    private val stroke = 4 * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        color = Color.parseColor("#EEEEEE")
    }
    private val progressPaint = Paint(trackPaint).apply { color = Color.parseColor("#FF6C97") }
    private val oval = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Inset by a full stroke width so the stroke, which is centered on the oval's edge, stays
        // inside the view.
        oval.set(stroke, stroke, width - stroke, height - stroke)
        canvas.drawArc(oval, 0f, 360f, false, trackPaint)
        // Starting at -90 puts the arc's start at the top, since 0 degrees points right. current
        // 25 gives 360 * 25 / 100 = 90 degrees, a quarter ring.
        canvas.drawArc(oval, -90f, 360f * current / MAX, false, progressPaint)
    }

    companion object {
        const val MAX = 100
    }
}
