package o0

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.RememberObserver

/**
 * What a composition pass saw: h the recompose scopes it tracked (made on the first one), f the scopes in
 * order, and the remember observers that e took.
 */
class i_2 {
    var h: MutableScatterSet<Any?>? = null
    val f = Scopes()
    val observers = ArrayList<RememberObserver>()

    /** Takes a remember observer. */
    fun e(observer: RememberObserver) {
        observers.add(observer)
    }

    /** The scopes in the order they were seen. */
    class Scopes {
        val list = ArrayList<Any?>()

        fun b(scope: Any?) {
            list.add(scope)
        }
    }
}
