/*
 * Shows the signed-in user's avatar, name and language buttons, and lets the user replace the
 * avatar. On first composition the screen asks ProfileViewModel to load the user, then reads
 * userState, isUploading and avatarVersion from it, so each change to them recomposes the screen.
 * The change-picture button first asks for the media-read permission. Granting it opens
 * ImagePickerFullScreen, and that activity's result goes to LambdaDispatcher kind 11 together with
 * the view model and context. The avatar's URL carries avatarVersion, so a successful upload,
 * which raises that number, makes the image load again.
 */
package app.profile

import app.dispatch.LambdaDispatcher
import android.Manifest
import android.content.Intent
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.TextButton
import app.settings.Languages
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.widget.compat.NetworkState
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.alrolio.jellywave.App
import com.alrolio.jellywave.R
import com.alrolio.jellywave.ui.image_picker.ImagePickerFullScreen
import com.google.android.gms.internal.measurement.RequestHelpers

/**
 * Route "profile": the user's avatar (a spinner while it loads, the name's first letter without one), the
 * user's name, and the action that picks a gallery image and uploads it as the avatar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileScreen(navController: NavController) {
    val context = LocalContext.current
    val viewModel: ProfileViewModel = hiltViewModel()
    val userState = viewModel.userState.value
    // The name is "" unless userState is Success with a non-null user and name, so while loading,
    // on error or before the first load the fallback letter and content description are empty.
    val name = (userState as? NetworkState.Success)?.data?.name ?: ""
    // Keyed on Unit, so the effect runs once each time the screen enters composition, not on
    // recompositions; coming back to the route loads the user again.
    LaunchedEffect(Unit) { viewModel.loadUser() }

    // Launchers must be registered during composition, before any launch. This one passes the
    // picker activity's result, whatever its result code, to LambdaDispatcher kind 11.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        LambdaDispatcher(11, viewModel, context).invoke(result)
    }
    // The gallery needs the media permission; the picker opens once it is granted.
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) picker.launch(Intent(context, ImagePickerFullScreen::class.java))
    }
    // READ_MEDIA_IMAGES exists from API 33 (TIRAMISU) on, so on API 32 or lower the older storage
    // permission is asked for instead. If the user refuses, granted is false and nothing else
    // happens.
    val mediaPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
    else Manifest.permission.READ_EXTERNAL_STORAGE

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.profile)) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The box stacks the upload spinner on top of the 120dp avatar, both centred.
            Box(Modifier.size(120.dp), contentAlignment = Alignment.Center) {
                // The "?v=" suffix changes the request URL after each successful upload:
                // "...Images/Primary?v=0" becomes "?v=1". Coil then treats it as a new image
                // rather than reusing the cached one.
                SubcomposeAsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(RequestHelpers.serverUrl("Users/${App.sessionId}/Images/Primary") + "?v=${viewModel.avatarVersion.intValue}")
                        .build(),
                    contentDescription = name,
                    contentScale = ContentScale.Crop,
                    loading = { CircularProgressIndicator() },
                    error = {
                        Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.primary), contentAlignment = Alignment.Center) {
                            // Shown when the image request fails: the first character of the name
                            // in upper case, so "alice" shows "A" and an empty name shows nothing.
                            Text(text = name.take(1).uppercase(), color = Color.White, fontSize = 48.sp)
                        }
                    },
                    modifier = Modifier.size(120.dp).clip(CircleShape)
                )
                // Drawn after the image, so the spinner sits over the avatar for as long as
                // uploadImage's coroutine holds isUploading true.
                if (viewModel.isUploading.value) CircularProgressIndicator()
            }
            // Idle falls into the else branch along with Success, so before loadUser sets Loading
            // the name line shows an empty text. An error without a message also shows "".
            when (userState) {
                is NetworkState.Loading -> CircularProgressIndicator()
                is NetworkState.Error -> Text(userState.error?.asString() ?: "")
                else -> Text(text = name, style = MaterialTheme.typography.headlineSmall)
            }
            // The button is disabled while isUploading is true. That flag is set inside the upload
            // coroutine, not when the button is tapped.
            Button(onClick = { permission.launch(mediaPermission) }, enabled = !viewModel.isUploading.value) {
                Text(stringResource(R.string.change_picture))
            }
            // The app's languages, applied to the whole app.
            Row {
                // There is one button per entry of Languages.all, labelled with its native name; a
                // tap passes that entry's code to Languages.setLocale.
                Languages.all.forEach { language ->
                    TextButton(onClick = { Languages.setLocale(language.code) }) { Text(language.nativeName) }
                }
            }
        }
    }
}
