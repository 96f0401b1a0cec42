package z0

import android.graphics.Paint

/**
 * A Compose-style paint over the platform paint [b]: [a] is the blend mode (3 = source-over), [d] the
 * colour filter.
 */
class PaintHolder {
    val b: Any = Paint(Paint.ANTI_ALIAS_FLAG)
    var a: Int = 3
    var d: android.graphics.ColorFilter? = null

    private val paint get() = b as Paint

    /** Sets the style: 0 fill, 1 stroke. */
    fun n(style: Int) {
        paint.style = if (style == 1) Paint.Style.STROKE else Paint.Style.FILL
    }

    /** Sets the colour filter. */
    fun h(filter: android.graphics.ColorFilter?) {
        d = filter
        paint.colorFilter = filter
    }

    /** Sets the blend mode (3 = source-over, the platform default). */
    fun f(mode: Int) {
        a = mode
    }

    /** Sets the stroke width. */
    fun m(width: Float) {
        paint.strokeWidth = width
    }

    /** The stroke cap: 0 butt, 1 round, 2 square. */
    fun b(): Int = paint.strokeCap.ordinal

    /** The stroke join: 0 miter, 1 round, 2 bevel. */
    fun c(): Int = paint.strokeJoin.ordinal

    /** Sets the stroke cap by [b]'s numbering. */
    fun k(cap: Int) {
        paint.strokeCap = Paint.Cap.values()[cap]
    }

    /** Sets the stroke join by [c]'s numbering. */
    fun l(join: Int) {
        paint.strokeJoin = Paint.Join.values()[join]
    }

    /** Sets the filter quality: 0 none, anything else filters bitmaps. */
    fun i(quality: Int) {
        paint.isFilterBitmap = quality != 0
    }
}
