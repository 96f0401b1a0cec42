package B0

/** Draw helpers under their shrunk names. */
object d_2 {
    /** Fills [path] with [brush] on [scope]'s canvas; bits 4 to 32 of [defaults] mean full opacity. */
    fun P(scope: R0.NodeDrawScope, path: z0.PlatformPath, brush: z0.SolidColorBrush, alpha: Float, style: Any?, defaults: Int) {
        val paint = z0.GraphicsCalls.newPaint()
        brush.a(if (defaults and 4 != 0) 1f else alpha, scope.a.d(), paint)
        scope.a.a.c.canvas.drawPath(path.path, paint.b as android.graphics.Paint)
    }
}
