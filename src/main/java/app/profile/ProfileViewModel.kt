package app.profile

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.items.ItemsRepository
import app.widget.compat.NetworkState
import com.alrolio.jellywave.data.models.auth.User
import com.google.android.gms.internal.measurement.RequestHelpers
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The profile screen's state: the signed-in user, and the avatar upload (its running flag and a version
 * that changes after each upload so the avatar is loaded again).
 */
@HiltViewModel
class ProfileViewModel @Inject constructor(val repository: ItemsRepository) : ViewModel() {
    val userState: MutableState<NetworkState<User>> = mutableStateOf(NetworkState.Idle)
    val isUploading = mutableStateOf(false)
    val avatarVersion = mutableIntStateOf(0)
    /** The picked image waiting for the user to confirm its upload. */
    val selectedImageUri = mutableStateOf<Uri?>(null)

    fun loadUser() = RequestHelpers.launchRequest(viewModelScope, userState) { repository.getCurrentUser() }

    /** Sends the picked image as the user's primary image on the IO dispatcher, then reloads the avatar. */
    fun uploadImage(context: Context, uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            isUploading.value = true
            try {
                repository.uploadPrimaryImage(context, uri)
                avatarVersion.intValue++
            } catch (e: Exception) {
                Log.d("ProfileViewModel", "upload failed: $e")
            } finally {
                isUploading.value = false
            }
        }
    }
}
