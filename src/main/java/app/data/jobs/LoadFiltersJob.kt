package app.data.jobs

import android.util.Log

suspend fun loadFiltersJob(viewModel: ItemsViewModel, parentId: String, type: String) {
    try {
        // On failure, filtersState keeps its previous value and the error is only logged.
        val filters = viewModel.repository.getFilters(parentId,type)
        viewModel.filtersState.value = filters
    } catch (e: Exception) {
        Log.d("resultTAG", e.stackTraceToString())
        e.printStackTrace()
    }
}
