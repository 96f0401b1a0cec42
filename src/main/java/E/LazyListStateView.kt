package E

import androidx.compose.runtime.State

/** A lazy list's state as its item provider reads it: [e] is the scroll position. */
class LazyListStateView(val e: ListScrollPosition)

/** A lazy list's scroll position: [f] holds the range of indexes around the first visible one. */
class ListScrollPosition(val f: State<IntRange>)
