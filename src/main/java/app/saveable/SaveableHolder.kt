package app.saveable

import app.registry.ParentRegistry
import app.registry.SaveFilter

/**
 * The saved state of a part of the screen: what was [restored], the [parent] registry it saves into, the
 * check of what [canBeSaved], and the keys in use now.
 */
class SaveableHolder(val parent: ParentRegistry?, val restored: Map<*, *>, val canBeSaved: SaveFilter) {
    val activeKeys = LinkedHashSet<Any?>()
}
