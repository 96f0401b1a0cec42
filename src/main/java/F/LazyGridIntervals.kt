package F

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.runtime.Composable

/** A lazy grid's content block and the cells declared to it, as intervals. */
class LazyGridIntervals(val content: Function1<Any?, Any?>) {
    /** count cells, their keys, spans and content types by index, and the content of each. */
    class Interval(
        val count: Int,
        val key: ((Int) -> Any)?,
        val span: (LazyGridItemSpanScope.(Int) -> GridItemSpan)?,
        val type: (Int) -> Any?,
        val item: @Composable LazyGridItemScope.(Int) -> Unit,
    )

    val intervals = ArrayList<Interval>()

    /** One cell with [key], [span] and [contentType]. */
    fun item(
        key: Any?,
        span: (LazyGridItemSpanScope.() -> GridItemSpan)?,
        contentType: Any?,
        content: @Composable LazyGridItemScope.() -> Unit
    ) {
        intervals.add(
            Interval(1, key?.let { k -> { _: Int -> k } }, span?.let { s -> fun LazyGridItemSpanScope.(_: Int): GridItemSpan = s() }, { contentType }, { content() })
        )
    }

    /** [count] cells by index. */
    fun items(
        count: Int,
        key: ((Int) -> Any)?,
        span: (LazyGridItemSpanScope.(Int) -> GridItemSpan)?,
        contentType: (Int) -> Any?,
        itemContent: @Composable LazyGridItemScope.(Int) -> Unit
    ) {
        intervals.add(Interval(count, key, span, contentType, itemContent))
    }

    /** [items] with no spans, in the (count, key, content type, content) form. */
    fun o(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: @Composable LazyGridItemScope.(Int) -> Unit) {
        items(count, key, null, contentType, itemContent)
    }

    companion object {
        /** One cell with no key, span or content type in [scope]. */
        fun n(scope: LazyGridIntervals, content: @Composable LazyGridItemScope.() -> Unit) {
            scope.item(null, null, null, content)
        }
    }
}
