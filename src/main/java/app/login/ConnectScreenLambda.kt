/*
 * Draws one of five pieces of Compose UI from a single callable object. Each public constructor
 * packs its four arguments into the untyped state, primary, secondary and extra slots under a
 * fixed kind, and invoke casts them back by that kind. Which slot an argument lands in differs per
 * constructor, so a constructor and its invoke branch must always be changed together. invoke
 * reads MutableState values during composition, so writes to those states redraw the content.
 * Click handlers write back to the same states or call the passed callbacks and view model.
 */
package app.login

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.itemdetail.ItemDetailContent
import app.servers.LoadingState
import app.servers.ServerList
import app.servers.ServersEmpty
import app.servers.ServersEmptyContent
import app.servers.ServersError
import app.servers.ServersErrorContent
import app.servers.ServersLoadingContent
import app.servers.ServersResult
import app.servers.ServersSuccess
import app.servers.ServersViewModel
import app.oblevik.UploadState
import app.widget.compat.NetworkState
import com.alrolio.jellywave.R
import com.alrolio.jellywave.data.models.auth.QuickConnectResponse

/**
 * Composable content shared by several screens; [kind] selects which content is drawn:
 * 0 quick connect card, 1 server list screen body, 2 item details list entry,
 * 3 dropdown menu entries, 4 exposed dropdown menu box content.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
internal class ConnectScreenLambda private constructor(
    private val kind: Int,
    private val state: Any?,
    private val primary: Any?,
    private val secondary: Any?,
    private val extra: Any?,
) {

    /**
     * Kind 0 puts onClose in state, quickConnectState in primary, clipboardManager in secondary
     * and authState in extra.
     */
    constructor(
        onClose: () -> Unit,
        quickConnectState: MutableState<NetworkState<QuickConnectResponse>>,
        clipboardManager: ClipboardManager,
        authState: MutableState<NetworkState<Any>>,
    ) : this(0, onClose, quickConnectState, clipboardManager, authState)

    /**
     * Kind 1 puts viewModel in state, serversState in primary, navController in secondary and
     * context in extra, so the slot order does not follow the parameter order.
     */
    constructor(
        viewModel: ServersViewModel,
        context: Context,
        navController: NavHostController,
        serversState: MutableState<ServersResult>,
    ) : this(1, viewModel, serversState, navController, context)

    /**
     * Kind 2 puts context in state, navController in primary, paddingValues in secondary and
     * itemState in extra.
     */
    constructor(
        context: Context,
        navController: NavHostController,
        itemState: NetworkState<Any>,
        paddingValues: PaddingValues,
    ) : this(2, context, navController, paddingValues, itemState)

    /**
     * Kind 3 puts onSelect in state, expanded in primary, label in secondary and options in extra.
     */
    constructor(
        onSelect: (Any?) -> Unit,
        options: Array<Any?>,
        expanded: MutableState<Boolean>,
        label: (Any?) -> String,
    ) : this(3, onSelect, expanded, label, options)

    /**
     * Kind 4 puts expanded in state, selected in primary, options in secondary and uploadState in
     * extra.
     */
    constructor(
        selected: MutableState<String>,
        uploadState: MutableState<UploadState>,
        expanded: MutableState<Boolean>,
        options: List<String>,
    ) : this(4, expanded, selected, options, uploadState)

    /**
     * The scope argument is cast only by kinds 1 and 4, which need PaddingValues and
     * ExposedDropdownMenuBoxScope. Passing any other type there throws ClassCastException. Kinds
     * 0, 2 and 3 ignore it.
     */
    @Composable
    operator fun invoke(scope: Any) {
        // The constructor is private, so kind is always 0 to 4. The else branch therefore handles
        // kind 4 only.
        when (kind) {
            0 -> {
                val onClose = state as () -> Unit
                val quickConnectState = primary as MutableState<NetworkState<QuickConnectResponse>>
                Column(
                    modifier = Modifier.fillMaxWidth().padding(24.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(R.string.quick_connect),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.headlineSmall,
                        )
                        // The close icon and the OK button in the error state both call the same
                        // onClose callback.
                        IconButton(onClick = onClose) {
                            Icon(Icons.Default.Close, contentDescription = null)
                        }
                    }
                    // Reading quickConnectState.value here redraws the card whenever the code
                    // request changes state. In Idle, only the title row is shown.
                    when (val quickConnect = quickConnectState.value) {
                        is NetworkState.Loading -> {
                            CircularProgressIndicator(modifier = Modifier.padding(vertical = 24.dp).size(48.dp))
                            Text(
                                text = stringResource(R.string.getting_code),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                        is NetworkState.Success -> {
                            // A success response without a code shows an empty box rather than
                            // failing.
                            val code = quickConnect.data.code ?: ""
                            // The clipboard is cast only on success, because the other states
                            // never use it.
                            val clipboardManager = secondary as ClipboardManager
                            Text(
                                text = stringResource(R.string.enter_code_hint),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.bodyLarge,
                            )
                            Surface(
                                modifier = Modifier.fillMaxWidth(),
                                shape = RoundedCornerShape(12),
                                color = MaterialTheme.colorScheme.primaryContainer,
                            ) {
                                // Tapping the code copies exactly the displayed string to the
                                // clipboard. If the code is empty, an empty string is copied.
                                Text(
                                    text = code,
                                    modifier = Modifier
                                        .clickable { clipboardManager.setText(AnnotatedString(code)) }
                                        .padding(16.dp),
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.typography.headlineMedium,
                                )
                            }
                            // Progress of the login that follows once the code was entered
                            when ((extra as MutableState<NetworkState<Any>>).value) {
                                is NetworkState.Loading -> {
                                    // The waiting text and small spinner appear only while
                                    // authState is Loading. They appear beneath the code, which
                                    // stays visible. Other authState values add nothing.
                                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                        Text(
                                            text = stringResource(R.string.waiting_for_authorization),
                                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                                            textAlign = TextAlign.Center,
                                            style = MaterialTheme.typography.bodyMedium,
                                        )
                                        CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
                                    }
                                }
                                is NetworkState.Error, is NetworkState.Idle, is NetworkState.Success -> Unit
                            }
                        }
                        is NetworkState.Error -> {
                            Text(
                                text = stringResource(R.string.error_quick_connect),
                                color = MaterialTheme.colorScheme.error,
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.titleMedium,
                            )
                            // The error detail line is drawn only when the error carries a message
                            // object. The bold headline is always drawn.
                            quickConnect.error?.let { error ->
                                Text(
                                    text = error.asString(),
                                    color = MaterialTheme.colorScheme.error,
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.typography.bodyMedium,
                                )
                            }
                            // The platform's stock OK string is used, so the label needs no app
                            // string resource.
                            Button(onClick = onClose, modifier = Modifier.fillMaxWidth()) {
                                Text(text = stringResource(android.R.string.ok))
                            }
                        }
                        is NetworkState.Idle -> Unit
                    }
                }
            }
            1 -> {
                // The caller must pass the scaffold's content padding as scope, or this cast
                // fails.
                val paddingValues = scope as PaddingValues
                val viewModel = state as ServersViewModel
                val context = extra as Context
                val navController = secondary as NavHostController
                Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
                    // The empty and error states both call discoverServers with the same context,
                    // so an empty list's action and a retry run the same discovery. Clicking a
                    // server hands it and the navController to the view model for selection.
                    when (val servers = (primary as MutableState<ServersResult>).value) {
                        is ServersEmpty -> ServersEmptyContent(onAction = { viewModel.discoverServers(context) })
                        is LoadingState -> ServersLoadingContent()
                        is ServersSuccess -> ServerList(
                            servers.servers,
                            onServerClick = { server -> viewModel.selectServer(server, navController) },
                        )
                        is ServersError -> ServersErrorContent(
                            servers.message,
                            onRetry = { viewModel.discoverServers(context) },
                        )
                    }
                }
            }
            // The slots are read back in the kind 2 constructor's order: context from state,
            // navController from primary, itemState from extra and padding from secondary.
            2 -> ItemDetailContent(
                state as Context,
                primary as NavHostController,
                extra as NetworkState<Any>,
                secondary as PaddingValues,
            )
            3 -> {
                val onSelect = state as (Any?) -> Unit
                val expanded = primary as MutableState<Boolean>
                val label = secondary as (Any?) -> String
                // A fixed "None" entry always comes first. It passes null to onSelect, so callers
                // must accept null as a valid selection. Like every entry, it also closes the
                // menu.
                DropdownMenuItem(
                    text = { Text(text = "None") },
                    onClick = {
                        onSelect(null)
                        expanded.value = false
                    },
                )
                // Entries follow the array order and are labelled by the label function. An empty
                // array leaves only the "None" entry.
                for (option in extra as Array<Any?>) {
                    DropdownMenuItem(
                        text = { Text(text = label(option)) },
                        onClick = {
                            onSelect(option)
                            expanded.value = false
                        },
                    )
                }
            }
            else -> with(scope as ExposedDropdownMenuBoxScope) {
                // Kind 4 must be invoked inside an ExposedDropdownMenuBox, because menuAnchor and
                // ExposedDropdownMenu come from that scope.
                val selected = primary as MutableState<String>
                val expanded = state as MutableState<Boolean>
                val options = secondary as List<String>
                // The field is read-only and ignores typed input. selected changes only through
                // the menu below. The field is disabled while uploadState is Uploading, which
                // blocks a playlist change during an upload.
                OutlinedTextField(
                    value = selected.value,
                    onValueChange = {},
                    modifier = Modifier.menuAnchor().fillMaxWidth(),
                    enabled = (extra as MutableState<UploadState>).value !is UploadState.Uploading,
                    readOnly = true,
                    label = { Text(text = "Playlist") },
                    trailingIcon = { Icon(Icons.Default.ArrowDropDown, contentDescription = null) },
                )
                // Whether the menu is open comes from the shared expanded state. Dismissing it
                // only clears that flag and leaves selected unchanged.
                ExposedDropdownMenu(
                    expanded = expanded.value,
                    onDismissRequest = { expanded.value = false },
                ) {
                    // Picking an option stores its exact string in selected, which the text field
                    // above then shows.
                    options.forEach { option ->
                        DropdownMenuItem(
                            text = { Text(text = option) },
                            onClick = {
                                selected.value = option
                                expanded.value = false
                            },
                        )
                    }
                }
            }
        }
    }
}
