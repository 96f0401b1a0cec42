/*
 * Fetches the item's theme media. If the first theme song has an id, it stores a universal audio
 * stream URL for that song, with the API key, in the view model's themeUrl. A failed fetch is
 * logged and ends the call. Missing data leaves themeUrl unchanged.
 */
package app.itemdetail

import com.google.android.gms.internal.measurement.RequestHelpers
import com.alrolio.jellywave.App
import com.alrolio.jellywave.data.models.auth.buildGeneralHeader
import com.alrolio.jellywave.data.models.items.Theme
import app.api.ApiConfig as ServerConfig

class FetchThemeSongCoroutine(private val viewModel: ItemDetailViewModel,
                              private val itemId: String){
    suspend operator fun invoke() {
        val theme: Theme
        try {
            theme = viewModel.itemsRepository.apiInterface.getThemeMedia(
                authHeader = buildGeneralHeader(),
                url = RequestHelpers.serverUrl("Items/$itemId/ThemeMedia")
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Returning here is required because theme is a val assigned only when the fetch
            // succeeds, and the block below reads it.
            return
        }
        try {
            // 1. Access the list safely
            val themeSongs = theme.themeSongsResult?.items ?: return

            // 2. Extract the item (Song)
            // Using firstOrNull ensures empty lists don't crash the app
            val song = themeSongs.firstOrNull() ?: return
            // A null result, an empty list or a null id each returns quietly, without clearing a
            // previous themeUrl.
            val songId = song.id ?: return

            // 3. Construct URL
            val url = "${ServerConfig.baseUrl}/Audio/$songId/universal?Container=opus%2Cwebm%7Copus%2Cts%7Cmp3%2Cmp3%2Caac%2Cm4a%7Caac%2Cm4b%7Caac%2Cflac%2Cwebma%2Cwebm%7Cwebma%2Cwav%2Cogg&api_key=${App.apiKey}"
            viewModel.themeUrl.value = url

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return
    }
}
