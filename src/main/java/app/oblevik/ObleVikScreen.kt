/*
 * Renders the subtitle upload dialog as a card with a title and close icon, a language dropdown,
 * hearing-impaired and forced checkboxes, a file picker button, a status area and Cancel and
 * Upload buttons. The caller passes in every form value as a MutableState holder, so this
 * composable only reads and writes them and recomposes when they change. The upload state drives
 * the form: while it is the uploading state, the inputs and buttons are disabled and the close
 * icon is hidden. An Upload click goes to StartUploadAction, which resolves the language code and
 * launches ObleVikTask in the given scope.
 */
package app.oblevik

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.oblevik.UploadState.Uploading as UploadingState
import com.alrolio.jellywave.R
import com.alrolio.jellywave.data.models.subtitles.SubtitleRequest
import kotlinx.coroutines.CoroutineScope

/**
 * The opt-in is needed for ExposedDropdownMenuBox and menuAnchor, which Material3 marks as
 * experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ObleVikScreen(
    launcher: ActivityResultLauncher<String>,
    onDismiss: () -> Unit,
    uploadState: MutableState<UploadState>,
    selectedLanguage: MutableState<String>,
    isHearingImpaired: MutableState<Boolean>,
    isForced: MutableState<Boolean>,
    selectedFile: MutableState<Uri?>,
    fileLabel: MutableState<String>,
    showLanguageMenu: MutableState<Boolean>,
    languages: List<Pair<String, String>>,
    scope: CoroutineScope,
    context: Context,
    uploader: suspend (SubtitleRequest) -> Result<String?>,
    onUploadComplete: () -> Unit
) {
    Card(
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // Header with close button
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.upload_subtitle),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineSmall
                )
                // Hiding the close icon while uploading stops the dialog from being reset and
                // dismissed mid-upload; the Cancel button below is disabled in the same state.
                if (uploadState.value !is UploadingState) {
                    // resetUploadFields runs before onDismiss, the same order the Cancel button
                    // uses, so both exits leave the form in the same condition.
                    IconButton(
                        onClick = {
                            resetUploadFields(
                                selectedLanguage,
                                isHearingImpaired,
                                isForced,
                                selectedFile,
                                fileLabel,
                                uploadState
                            )
                            onDismiss()
                        }
                    ) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                }
            }

            Spacer(modifier = Modifier.height(24.dp))

            // Language selector
            ExposedDropdownMenuBox(
                expanded = showLanguageMenu.value,
                onExpandedChange = {
                    if (uploadState.value !is UploadingState) {
                        // The guard blocks both opening and closing during an upload, so the menu
                        // keeps whatever expanded value it had when the upload started.
                        showLanguageMenu.value = it
                    }
                }
            ) {
                // The field is read-only with a no-op onValueChange, so it only shows the chosen
                // display name and changes only through the menu items; menuAnchor positions the
                // dropdown against it.
                OutlinedTextField(
                    value = selectedLanguage.value,
                    onValueChange = {},
                    readOnly = true,
                    enabled = uploadState.value !is UploadingState,
                    modifier = Modifier
                        .menuAnchor()
                        .fillMaxWidth()
                )
                // Tapping outside closes the menu without checking the upload state.
                DropdownMenu(
                    expanded = showLanguageMenu.value,
                    onDismissRequest = { showLanguageMenu.value = false }
                ) {
                    // Each pair is shown and stored by its first element; StartUploadAction looks
                    // up the second element from it at click time, and with duplicate first
                    // elements that lookup takes the first match.
                    languages.forEach { language ->
                        DropdownMenuItem(
                            text = { Text(language.first) },
                            onClick = {
                                selectedLanguage.value = language.first
                                showLanguageMenu.value = false
                            }
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Hearing impaired toggle
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The callback checks the upload state as well as enabled, so a change that
                    // arrives while uploading is dropped.
                    Checkbox(
                        checked = isHearingImpaired.value,
                        onCheckedChange = {
                            if (uploadState.value !is UploadingState) {
                                isHearingImpaired.value = it
                            }
                        },
                        enabled = uploadState.value !is UploadingState
                    )
                    Text(
                        text = stringResource(R.string.for_hearing_impaired),
                        modifier = Modifier.padding(start = 8.dp)
                    )
                }

                // Forced subtitle toggle
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Guarded the same way as the hearing-impaired box; both values are read when
                    // ObleVikTask builds the request, not when Upload is clicked.
                    Checkbox(
                        checked = isForced.value,
                        onCheckedChange = {
                            if (uploadState.value !is UploadingState) {
                                isForced.value = it
                            }
                        },
                        enabled = uploadState.value !is UploadingState
                    )
                    Text(
                        text = stringResource(R.string.is_forced),
                        modifier = Modifier.padding(start = 8.dp)
                    )
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            // File selection button
            OutlinedButton(
                onClick = {
                    if (uploadState.value !is UploadingState) {
                        // Opens the picker for any MIME type; this screen writes selectedFile and
                        // fileLabel only through resetUploadFields, so filling them after a pick
                        // is up to the launcher's result handler.
                        launcher.launch("*/*")
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = uploadState.value !is UploadingState,
            ) {
                // The label also decides the subtitle format in ObleVikTask: a label ending in
                // ".ass" sends "ass", and one with no dot sends "srt".
                Text(fileLabel.value)
            }

            // Status messages
            when (val state = uploadState.value) {
                is UploadingState -> {
                    // While uploading, a small spinner with the uploading text takes the place of
                    // any earlier success or error card; UploadState values not matched in this
                    // when render nothing.
                    Spacer(modifier = Modifier.height(16.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(20.dp)
                        )
                        Text(
                            text = stringResource(R.string.uploading),
                            modifier = Modifier.padding(start = 12.dp),
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }

                is UploadSuccessState -> {
                    Spacer(modifier = Modifier.height(16.dp))
                    Card(
                        colors = CardDefaults.cardColors(
                            containerColor = MaterialTheme.colorScheme.primaryContainer
                        )
                    ) {
                        // The text is the uploader's result message, or the default ObleVikTask
                        // uses when that is null; this card stays up for the two-second pause
                        // before the form is reset and closed.
                        Text(text = state.message
                        )
                    }
                }

                is UploadErrorState -> {
                    Spacer(modifier = Modifier.height(16.dp))
                    Card(
                        colors = CardDefaults.cardColors(
                            containerColor = MaterialTheme.colorScheme.errorContainer
                        )
                    ) {
                        // Error text comes from one of three places: a failed Result, an exception
                        // while preparing or sending the file, or StartUploadAction finding no
                        // file or no matching language.
                        Text(text = state.message
                        )
                    }
                }

                else -> {}
            }

            Spacer(modifier = Modifier.height(24.dp))

            // Cancel and upload buttons
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Cancel is disabled during an upload, so an upload already running cannot be
                // abandoned from here; its coroutine lives in the caller's scope.
                OutlinedButton(
                    onClick = {
                        resetUploadFields(
                            selectedLanguage,
                            isHearingImpaired,
                            isForced,
                            selectedFile,
                            fileLabel,
                            uploadState
                        )
                        onDismiss()
                    },
                    modifier = Modifier.weight(1f),
                    enabled = uploadState.value !is UploadingState
                ) {
                    Text("Cancel")
                }

                // A new StartUploadAction is built on every recomposition; this is harmless
                // because it holds the MutableState objects and reads their values only when
                // clicked. Enabling needs a file and a non-empty language name, and the action
                // still posts an error if that name is not in languages.
                Button(
                    onClick = StartUploadAction(
                        languages = languages,
                        scope = scope,
                        fileUri = selectedFile,
                        selectedLanguage = selectedLanguage,
                        uploadState = uploadState,
                        context = context,
                        uploader = uploader,
                        onSuccess = onUploadComplete,
                        onDismiss = onDismiss,
                        isHearingImpaired = isHearingImpaired,
                        fileNameState = fileLabel,
                        isForced = isForced
                    ),
                    modifier = Modifier.weight(1f),
                    enabled = uploadState.value !is UploadingState &&
                            selectedFile.value != null &&
                            selectedLanguage.value.isNotEmpty()
                ) {
                    Text("Upload")
                }
            }
        }
    }
}
