package h0

/** Lists the entries nested under a value, by [block]. */
class NestedEntries(val block: (Any?) -> List<Any?>) {
    /** The entries nested under [value]. */
    fun a(value: Any?): List<Any?> = block(value)
}
