/*
 * Wraps a function as a LiveData Observer whose equality and hash follow the wrapped function, so
 * two adapters around the same callback count as equal. Every member branches on kind: 0 uses
 * callback as given, and any other value first casts it to ImagePickerCallback.
 */
package app.player

import androidx.lifecycle.Observer
import imagepicker.ImagePickerCallback
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(
    val callback: (Any?) -> Any?,
    val kind: Int,
) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> callback.invoke(value)
            else -> (callback as ImagePickerCallback).invoke(value)
        }
    }

    /**
     * Equal to any observer that is also a FunctionAdapter with the same delegate, whatever its
     * class.
     */
    override fun equals(other: Any?): Boolean = when (kind) {
        0 -> other is Observer<*> && other is FunctionAdapter &&
            callback == other.getFunctionDelegate()

        else -> other is Observer<*> && other is FunctionAdapter &&
            (callback as ImagePickerCallback) == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = when (kind) {
        0 -> callback.hashCode()
        else -> (callback as ImagePickerCallback).hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> callback
        else -> callback as ImagePickerCallback
    }
}
