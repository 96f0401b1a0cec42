package app.download.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.download.DownloadRepository
import com.alrolio.jellywave.data.models.DownloadEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class DownloadsViewModel @Inject constructor(
    downloadManager: DownloadRepository
) : ViewModel() {
    /**
     * Eagerly starts collecting when the ViewModel is created and keeps collecting until
     * viewModelScope is cleared. The screen sees the empty list until the repository first emits.
     */
    val downloadsState: StateFlow<List<DownloadEntity>> = downloadManager.downloadsFlow.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        emptyList()
    )
}
