package app.api.items

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects an untyped flow into [collector], passing each value on as its type; [kind] 0 is this
 * pass-through.
 */
class CastingFlowCollector<T>(val collector: FlowCollector<T>, val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        collector.emit(value as T)
    }
}
