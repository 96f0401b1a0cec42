package app.cache

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import app.blocks.TaggedDrawBlock
import app.drawing.DrawingScope

/** A draw cache's [scope]: what is built once per size, and the drawing set up from it. */
class CacheScope(val scope: CacheDrawScope) {
    val context = CacheContext(scope)

    /** Draws [block] behind the content on each draw. */
    fun onDraw(block: TaggedDrawBlock): DrawResult = scope.onDrawBehind { block.block(DrawingScope(this)) }
}

/** The size and layout direction a draw cache is built for. */
class CacheContext(val scope: CacheDrawScope) {
    val layoutDirection get() = scope.layoutDirection

    /** The size. */
    fun size() = scope.size
}
