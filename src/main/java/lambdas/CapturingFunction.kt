package lambdas

/** Kind 1: the page count a pager's saved list holds at index 2. */
class CapturingFunction(val kind: Int, val captured: Any?) : () -> Int {
    override fun invoke(): Int = (captured as List<*>).get(2) as Int
}
