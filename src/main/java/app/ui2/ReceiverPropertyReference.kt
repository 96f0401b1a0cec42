/*
 * Provides a bound, zero-argument property reference whose value depends on kind. Kinds 0 through
 * 6 each read the value of the State receiver, and any other kind yields the receiver's simple
 * class name. invoke and get return the same thing, while the getter comes from the reflected
 * object produced by Reflection.property0.
 */
package app.ui2

import androidx.compose.runtime.State
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KCallable
import kotlin.reflect.KProperty0

/**
 * flags is handed to the superclass last, after receiver, owner, name and signature.
 */
class ReceiverPropertyReference(flags: Int, private val kind: Int, owner: Class<*>?, receiver: Any?, name: String, signature: String) : PropertyReference0(receiver, owner, name, signature, flags) {

    override fun computeReflected(): KCallable<*> {
        return Reflection.property0(this)
    }

    override fun invoke(): Any? {
        return get()
    }

    override val getter: KProperty0.Getter<Any?>
        get() {
            val self: KProperty0<Any?> = reflected as KProperty0<Any?>
            return self.getter
        }

    override fun get(): Any? {
        // A null receiver throws NullPointerException here, before any kind is checked.
        val receiver = receiver!!
        when (this.kind) {
            0 -> {
                val state = receiver as State<*>
                return state.value
            }
            1 -> {
                val state = receiver as State<*>
                return state.value
            }
            2 -> {
                val state = receiver as State<*>
                return state.value
            }
            3 -> {
                val state = receiver as State<*>
                return state.value
            }
            4 -> {
                val state = receiver as State<*>
                return state.value
            }
            5 -> {
                val state = receiver as State<*>
                return state.value
            }
            6 -> {
                val state = receiver as State<*>
                return state.value
            }
            else -> {
                return receiver.javaClass.simpleName
            }
        }
    }
}
