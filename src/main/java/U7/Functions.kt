package U7

/** A function of three arguments whose body is [body]. */
interface Lambda3 : Function3<Any?, Any?, Any?, Any?> {
    fun body(p1: Any?, p2: Any?, p3: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = body(p1, p2, p3)
}
