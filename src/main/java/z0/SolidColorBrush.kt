package z0

import android.graphics.Paint

/** A single-colour brush of ARGB colour [color]. */
class SolidColorBrush(val color: Int) {
    /** Puts the colour, with its alpha scaled by [alpha], on [paint]; [size] (packed) doesn't matter to one colour. */
    fun a(alpha: Float, size: Long, paint: PaintHolder) {
        val platform = paint.b as Paint
        platform.color = color
        platform.alpha = ((color ushr 24) * alpha).toInt()
    }
}
