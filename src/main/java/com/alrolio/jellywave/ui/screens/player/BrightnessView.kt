/*
 * Draws a vertical brightness indicator: a rounded background, a fill bar proportional to the
 * level, the level text near the top, and a level-dependent icon near the bottom. It uses the same
 * colour resources, geometry and text styling as the volume indicator. setBrightness is the only
 * way to change the level after construction; it swaps the icon and requests a redraw.
 */
package com.alrolio.jellywave.ui.screens.player

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.alrolio.jellywave.R

class BrightnessView : View {

    private val paint: Paint
    var bitmap: Bitmap
    private var level: Int

    /**
     * This block runs before the constructor body, so the XML attribute overrides the initial 57,
     * while the bitmap stays brightness_off until setBrightness runs.
     */
    init {
        // The !! throws if the font resource is unavailable.
        val typeface = ResourcesCompat.getFont(context, R.font.bahij)!!
        level = 57

        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = 40f
        paint.typeface = typeface

        bitmap = BitmapFactory.decodeResource(resources, R.drawable.brightness_off)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.BrightnessView, 0, 0)
        level = attributes.getInt(R.styleable.BrightnessView_brightnessLevel, 0)
        attributes.recycle()
    }

    fun setBrightness(brightness: Int) {
        level = brightness
        // There are seven bands: 0 is off, then 1..15, 16..30, 31..50, 51..70 and 71..90 in rising
        // order. Anything else, including negative values, falls through to the max icon.
        bitmap = when (level) {
            0 -> BitmapFactory.decodeResource(resources, R.drawable.brightness_off)
            in 1..15 -> BitmapFactory.decodeResource(resources, R.drawable.brightness_very_low)
            in 16..30 -> BitmapFactory.decodeResource(resources, R.drawable.brightness_low)
            in 31..50 -> BitmapFactory.decodeResource(resources, R.drawable.brightness_medium_low)
            in 51..70 -> BitmapFactory.decodeResource(resources, R.drawable.brightness_medium)
            in 71..90 -> BitmapFactory.decodeResource(resources, R.drawable.brightness_high)
            else -> BitmapFactory.decodeResource(resources, R.drawable.brightness_max)
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paint.run {
            val backgroundRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
            color = context.getColor(R.color.player_volume_background)
            canvas.drawRoundRect(backgroundRect, 10f, 10f, this)

            // For example, level 90 at height 240 gives 1 − 0.75 = 0.25, so the fill's top is at
            // 60. The bar never reaches the top while level is below 120.
            val nestedRatio = 1 - level / 120f
            // The bottom edge overshoots the view by 20px, so the lower rounded corners are
            // clipped off.
            val nestedRect = RectF((width / 5).toFloat(), height * nestedRatio, (width - width / 5).toFloat(), height + 20f)
            color = context.getColor(R.color.player_volume_fill)
            canvas.drawRoundRect(nestedRect, 20f, 20f, this)

            color = Color.WHITE
            // The text is centred horizontally, with its baseline at a tenth of the height.
            canvas.drawText("$level٪", (width / 2).toFloat(), (height / 10).toFloat(), this)

            color = Color.BLACK
            // The icon is scaled into a 50×50 box centred horizontally, 10px above the bottom.
            val iconRect = Rect(width / 2 - 25, height - 60, width / 2 + 25, height - 10)
            canvas.drawBitmap(bitmap, null, iconRect, this)
        }
    }
}
