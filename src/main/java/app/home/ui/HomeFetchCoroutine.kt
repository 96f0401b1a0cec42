package app.home.ui

import com.google.android.gms.internal.measurement.RequestHelpers
import com.alrolio.jellywave.App
import com.alrolio.jellywave.data.models.auth.buildGeneralHeader

class HomeFetchCoroutine(val viewModel: HomeViewModel, val kind: Int) {
    suspend fun run(): Any? {
        // Kinds 0 to 2 build a relative path through RequestHelpers.serverUrl and send the general header, with the
        // session id as an argument or in the path. Kind 3 and above go through libraryRepository.
        return when (kind) {
            0 -> {
                val repository = viewModel.repository
                val url = RequestHelpers.serverUrl("UserViews")
                val header = buildGeneralHeader()
                repository.apiInterface.getFilters(header, url, App.sessionId)
            }
            1 -> {
                val repository = viewModel.repository
                val url = RequestHelpers.serverUrl("Users/${App.sessionId}/Items/Resume")
                val header = buildGeneralHeader()
                repository.apiInterface.getEpisodes(header, url, "PrimaryImageAspectRatio", 1, "Video")
            }
            2 -> {
                val repository = viewModel.repository
                val url = RequestHelpers.serverUrl("Shows/NextUp")
                val header = buildGeneralHeader()
                // The field and image lists are already percent-encoded, with %2C for each comma,
                // so each is passed as a single value.
                repository.apiInterface.getSeasons(header, url, App.sessionId, 24, "PrimaryImageAspectRatio%2CDateCreated%2CPath%2CMediaSourceCount", "Primary%2CBackdrop%2CBanner%2CThumb")
            }
            else -> viewModel.libraryRepository.getCurrentUser()
        }
    }
}
