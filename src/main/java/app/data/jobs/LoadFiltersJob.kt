package app.data.jobs

import android.util.Log

suspend fun loadFiltersJob(viewModel: ItemsViewModel, userId: String, accesToken: String) {
    try {
        // On failure, playlistIdState keeps its previous value and the error is only logged.
        val fetchedPlaylists = viewModel.repository.getFilters(userId,accesToken)
        viewModel.playlistIdState.value = fetchedPlaylists
    } catch (e: Exception) {
        Log.d("resultTAG", e.stackTraceToString())
        e.printStackTrace()
    }
}
