/*
 * Draws a translucent curved region against the left or right edge, with an optional icon and a
 * text label centred inside it. The direction and icon are read once from XML in init. setTime
 * replaces the label and invalidates. onDraw rebuilds the path from the current size on every
 * pass, so the view follows resizes without extra state.
 */
package com.alrolio.jellywave.ui.screens.player

import app.player.SeekDirection

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.alrolio.jellywave.R

class SeekView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val textPaint: Paint = Paint()
    private val textBounds: Rect = Rect()
    /**
     * This margin and a further 20px are added below the vertical centre to place the label's
     * baseline.
     */
    private val textMargin = 16

    private var direction = SeekDirection.FORWARD
    /**
     * This label is shown until setTime supplies another.
     */
    private var label = "+10"

    private val path: Path = Path()
    private val pathPaint: Paint = Paint()
    /**
     * The !! throws if the font cannot be loaded.
     */
    private val typeface = ResourcesCompat.getFont(context, R.font.bahij)!!
    private var icon: Drawable?


    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.SeekView, 0, 0)
        icon = attributes.getDrawable(R.styleable.SeekView_seekIcon)
        // seekMode 0 selects REWIND; any other value, or a missing attribute (default 1), selects
        // FORWARD.
        direction =
            if (attributes.getInt(R.styleable.SeekView_seekMode, 1) == 0) SeekDirection.REWIND else SeekDirection.FORWARD
        attributes.recycle()


        pathPaint.let {
            it.color = context.getColor(R.color.player_control_background)
            // Alpha is set after the colour because assigning color replaces the alpha; 128 makes
            // the fill roughly half transparent.
            it.alpha = 128
            it.style = Paint.Style.FILL
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2
        // centerX anchors both the icon and the label horizontally, and the direction branch sets
        // it.
        var centerX = 0

        // The path is reset so shapes from earlier draws do not pile up.
        path.reset()
        when (direction) {
            SeekDirection.REWIND -> {
                path.moveTo(0f, 0f)
                path.lineTo(0f, height.toFloat())
                // The quadratic curve returns to the top-left with its control point at width/1.5.
                // For a width of 300 the control point is x = 200, and the curve's widest point is
                // x = 100 at mid-height; the icon centre is then 300/6 = 50.
                path.quadTo(width / 1.5f, height.toFloat() / 2, 0f, 0f)
                centerX = (width / 6)
            }

            SeekDirection.FORWARD -> {
                path.moveTo(width.toFloat(), 0f)
                path.lineTo(width.toFloat(), height.toFloat())
                // This mirrors the rewind shape against the right edge, with the control point at
                // width − width/1.5 and centerX at width − width/6.
                path.quadTo(width - width / 1.5f, height.toFloat() / 2, width.toFloat(), 0f)
                centerX = width - (width / 6)
            }
        }

        canvas.drawPath(path, pathPaint)

        // With no seekIcon attribute, icon is null and only the shape and label are drawn.
        icon?.run {
            val iconWidth = intrinsicWidth
            val iconHeight = intrinsicHeight
            val iconOffsetX = 1.5f
            val iconOffsetY = 1.5f
            // The icon is enlarged by 1.5 in each axis and centred on (centerX, centerY); for
            // example, a 24×24 drawable becomes 36×36, spanning 18px each way.
            val scaledIconWidth = (iconWidth * iconOffsetX).toInt()
            val scaledIconHeight = (iconHeight * iconOffsetY).toInt()
            val left = centerX - scaledIconWidth / 2
            val top = centerY - scaledIconHeight / 2
            val right = left + scaledIconWidth
            val bottom = top + scaledIconHeight

            setBounds(left, top, right, bottom)
            draw(canvas)
        }

        // Draw the time label below the icon
        textPaint.textSize = 48f
        textPaint.color = Color.WHITE
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.getTextBounds(label, 0, label.length, textBounds)
        textPaint.typeface = typeface

        // The baseline is centerY + 16 + text height + 20. For example, centerY 200 with a 34px
        // text height gives 270, which puts the label below the centre.
        canvas.drawText(
            label,
            centerX.toFloat(),
            centerY.toFloat() + textMargin + textBounds.height() + 20,
            textPaint
        )
    }

    fun setTime(time: String) {
        label = time
        // invalidate schedules onDraw, which re-measures the new label.
        invalidate() // Trigger redraw when label changes
    }
}
