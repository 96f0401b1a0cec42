package app.lazygrid

/** The spans of a lazy grid's items ([spans] by index) broken into lines of [slotsPerLine] slots. */
class SpanProvider(val spans: List<Int>, val slotsPerLine: Int) {
    /** A line: its items' spans and the index of its first item. */
    class LineConfiguration(val firstIndex: Int, val spans: List<ItemSpan>)

    /** The span of the item at [index]. */
    fun spanOf(index: Int): Int = spans[index]

    /** The items of line [lineIndex]. */
    fun lineConfiguration(lineIndex: Int): LineConfiguration {
        var line = 0
        var index = 0
        while (index < spans.size) {
            var used = 0
            val start = index
            val lineSpans = ArrayList<ItemSpan>()
            while (index < spans.size && (used == 0 || used + spans[index] <= slotsPerLine)) {
                used += spans[index]
                lineSpans.add(ItemSpan(spans[index].toLong()))
                index++
            }
            if (line == lineIndex) return LineConfiguration(start, lineSpans)
            line++
        }
        return LineConfiguration(spans.size, emptyList())
    }
}
