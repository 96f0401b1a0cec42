package app.options

import java.io.Serializable

/** The empty, read-only map of components. */
object EmptyComponents {
    val EMPTY: Serializable = emptyMap<Any?, Any?>() as Serializable
}
