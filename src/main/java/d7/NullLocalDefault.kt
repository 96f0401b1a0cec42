package d7

/** The default value of a composition local that holds nothing until one is provided: null. */
class NullLocalDefault(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = null
}
