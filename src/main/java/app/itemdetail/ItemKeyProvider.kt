package app.itemdetail

import com.alrolio.jellywave.data.models.items.Item
import com.alrolio.jellywave.data.models.items.People

/** Builds a list key from an element's id and its position in the list. */
class ItemKeyProvider(private val kind: Int, private val itemsList: List<*>) : (Any?) -> Any {
    /**
     * kind 8 reads People and any other value reads Item. Id "abc" at index 2 gives "abc_2". A
     * null Id gives "null_2", and an element not in the list gives "abc_-1".
     */
    override fun invoke(element: Any?) = "${if (kind == 8) (element as People).id else (element as Item).id}_${itemsList.indexOf(element)}"
}
