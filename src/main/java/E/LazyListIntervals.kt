package E

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/** The intervals a lazy list's content block declares, with the indexes of its sticky headers. */
class LazyListIntervals(content: Function1<Any?, Any?>) : LazyListScope {
    /** count items, their keys and content types by index, and the content of each. */
    class Interval(
        val count: Int,
        val key: ((Int) -> Any)?,
        val type: (Int) -> Any?,
        val item: @Composable LazyItemScope.(Int) -> Unit,
    )

    val intervals = ArrayList<Interval>()
    val headerIndexes = ArrayList<Int>()

    init {
        content(this)
    }

    override fun item(key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit) {
        intervals.add(Interval(1, key?.let { k -> { _: Int -> k } }, { contentType }, { content() }))
    }

    override fun items(
        count: Int,
        key: ((Int) -> Any)?,
        contentType: (Int) -> Any?,
        itemContent: @Composable LazyItemScope.(Int) -> Unit,
    ) {
        intervals.add(Interval(count, key, contentType, itemContent))
    }

    @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
    override fun stickyHeader(key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit) {
        headerIndexes.add(intervals.sumOf { it.count })
        item(key, contentType, content)
    }

    /** [items] in the (count, key, content type, content) form. */
    fun o(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: @Composable LazyItemScope.(Int) -> Unit) {
        items(count, key, contentType, itemContent)
    }

    companion object {
        /** One item with no key or content type in [scope]. */
        fun singleItem(scope: LazyListIntervals, content: @Composable LazyItemScope.() -> Unit) {
            scope.item(null, null, content)
        }
    }
}
