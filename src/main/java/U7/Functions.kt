package U7

/** A function of no arguments. */
typealias a_2 = Function0<Any?>

/** A function of three arguments whose body is g. */
interface o_2 : Function3<Any?, Any?, Any?, Any?> {
    fun g(p1: Any?, p2: Any?, p3: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = g(p1, p2, p3)
}
