package app.runtime

import kotlinx.coroutines.flow.MutableStateFlow

/** A recomposer's shutdown bookkeeping: its [lock], the [closeCause] and its state flow. */
class RecomposerCore {
    val lock = Any()
    var closeCause: Throwable? = null
    val stateFlow = RecomposerStateFlow()
}

/** The states a recomposer goes through. */
enum class RecomposerState { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }

/** A recomposer's state as a flow. */
class RecomposerStateFlow {
    val flow = MutableStateFlow(RecomposerState.Inactive)

    /** Sets [state]; [expected] null means whatever the state was. */
    fun updateState(expected: RecomposerState?, state: RecomposerState) {
        if (expected == null) flow.value = state else flow.compareAndSet(expected, state)
    }
}
