package richtext

import androidx.compose.ui.text.TextRange

/** Text ranges from their two ends. */
object Ranges {
    /** The range from [start] to [end]; [end] may come first (a reversed range). */
    fun pack(start: Int, end: Int): TextRange = TextRange(start, end)
}

/** Ends, direction and the printed form of text ranges. */
object OffSubtitleOption {
    fun isReversed(range: TextRange): Boolean = range.reversed

    fun start(range: TextRange): Int = range.start

    fun end(range: TextRange): Int = range.end

    fun format(range: TextRange): String = range.toString()
}
