/*
 * Comparator whose mode picks the rule. Mode 0, the default for the single-argument constructor,
 * applies a wrapped comparator and breaks ties with LayoutElement.orderComparator on each node's
 * layoutElement. Mode 1 defers to another KeyComparator and breaks ties by id. Other modes compare
 * the strings of the values a selector function returns for each Entry.
 */
package app.sort

import app.entries.Entry
import app.layout.LayoutElement
import com.bumptech.glide.SmallHelpers
import java.util.Comparator

class KeyComparator(
    val mode: Int,
    val source: Any?,
) : Comparator<Any?> {
    constructor(source: Comparator<Any?>) : this(0, source)

    override fun compare(left: Any?, right: Any?): Int = when (mode) {
        0 -> {
            var result = (source as Comparator<Any?>).compare(left, right)
            if (result == 0) {
                val leftKeyed = left as TreeNode
                val rightKeyed = right as TreeNode
                result = LayoutElement.orderComparator.compare(leftKeyed.layoutElement, rightKeyed.layoutElement)
            }
            result
        }

        1 -> {
            val comparator = source as KeyComparator
            val superResult = comparator.compare(left, right)
            if (superResult != 0) superResult
            else {
                val leftKeyed = left as TreeNode
                val rightKeyed = right as TreeNode
                SmallHelpers.compareValues(
                    leftKeyed.id,
                    rightKeyed.id,
                )
            }
        }

        else -> {
            // Both sides go through toString, so selected values of any type, null included, are
            // compared as strings.
            val leftSelected = (source as (Any?) -> Any?).invoke(left as Entry).toString()
            val rightSelected = source.invoke(right as Entry).toString()
            SmallHelpers.compareValues(leftSelected, rightSelected)
        }
    }
}
