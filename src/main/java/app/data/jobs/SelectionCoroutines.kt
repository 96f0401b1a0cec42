package app.data.jobs

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Resets the played state of the selected items (ViewModelActions code 5). [completion] is the slot of the
 * launching code; launch supplies the continuation itself.
 */
class ResetCoroutine(
    private val viewModel: ItemsViewModel,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ItemsViewModel.markSelectedUnplayed(viewModel, null)
}

/** Removes the selected entries from the playlist shown (ViewModelActions code 6). */
class PlaylistCoroutine(
    private val viewModel: ItemsViewModel,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ItemsViewModel.removeSelectedFromPlaylist(viewModel, scope)
}

/** Deletes the selected items (ViewModelActions' other codes). */
class ItemsCoroutine(
    private val viewModel: ItemsViewModel,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ItemsViewModel.deleteSelected(viewModel, null, scope)
}
