package app.data.jobs

import android.util.Log
import com.google.android.gms.internal.measurement.B1_2

suspend fun loadFiltersJob(viewModel: ItemsViewModel, userId: String, accesToken: String) {
    try {
        // On failure, playlistIdState keeps its previous value and the error is only logged.
        val fetchedPlaylists = viewModel.repository.getFilters(userId,accesToken)
        viewModel.playlistIdState.value = fetchedPlaylists
    } catch (e: Exception) {
        Log.d("resultTAG", B1_2.Y(e))
        e.printStackTrace()
    }
}
