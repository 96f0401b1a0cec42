package app.scaffold

import androidx.compose.foundation.ExperimentalFoundationApi
import app.material.PanelState
import kotlinx.coroutines.CoroutineScope

/** The job that settles [state] after a drag let go at [velocity]. */
@OptIn(ExperimentalFoundationApi::class)
class PanelJob(val velocity: Float, val state: PanelState, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.draggable.settle(velocity)
    }
}
