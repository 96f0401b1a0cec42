package app.di

/** A component's key: its type, with the qualifier annotation it was registered under. */
class Key(val qualifier: Class<out Annotation>, val type: Class<*>) {
    /** The qualifier of a key registered without one. */
    annotation class Unqualified

    override fun equals(other: Any?): Boolean =
        other is Key && type == other.type && qualifier == other.qualifier

    override fun hashCode(): Int = type.hashCode() * 1000003 xor qualifier.hashCode()

    override fun toString(): String =
        if (qualifier == Unqualified::class.java) type.name else "@" + qualifier.name + " " + type.name

    companion object {
        /** The unqualified key of a type. */
        @JvmStatic
        fun forClass(type: Class<*>): Key = Key(Unqualified::class.java, type)
    }
}
