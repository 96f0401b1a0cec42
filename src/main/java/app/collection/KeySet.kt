package app.collection

/** A set of keys that reads are recorded into. */
class KeySet {
    val keys = LinkedHashSet<Any?>()

    /** Records [key]. */
    fun record(key: Any?) {
        keys.add(key)
    }
}
