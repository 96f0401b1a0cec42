package groups

/** An ordered group of items. */
class Group(val items: List<Any?>)

/** Copies of groups. */
object Groups {
    /** A group with the same items that later changes to [group]'s list do not reach; null stays null. */
    fun copyOf(group: Group?): Group? = group?.let { Group(it.items.toList()) }
}
