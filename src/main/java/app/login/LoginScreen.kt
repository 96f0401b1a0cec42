/*
 * Renders the login screen, checks its input and hosts its dialogs. Typed text and error messages
 * live in remembered states that onLoginClicked both reads and writes. The login button and the
 * keyboard's Done action both lead to onLoginClicked, which trims and checks the input and then
 * starts viewModel.authenticate in the view model's scope. The outcome comes back through
 * loginState, which drives the spinner and the error text, and through isLoggedIn, which triggers
 * navigation. ErrorDialog loads its details when opened and closes itself once either of its two
 * statuses turns Success.
 */
package app.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.alrolio.jellywave.R
import app.info.InfoDialog
import proxy.showSettingsSheet as ProxySelectionSheet
import app.widget.compat.NetworkState as UiState
import kotlinx.coroutines.launch

//--- LoginScreen composable ---

/**
 * Displays the login screen: a title, username and password fields, the login
 * button and further actions below them.
 *
 * @param navController Controller used to leave the screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginScreen(navController: NavController) {
    val context = LocalContext.current
    // These are plain MutableState objects rather than delegated vars because onLoginClicked and
    // LoginActions receive them and write errors back into them.
    val username = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val usernameError = remember { mutableStateOf<String?>(null) }
    val passwordError = remember { mutableStateOf<String?>(null) }
    val viewModel: LoginViewModel = hiltViewModel()
    // loginState controls the button, the spinner and the error text, and isLoggedIn controls
    // leaving the screen.
    val loginState by viewModel.loginState.collectAsState()
    val isLoggedIn by viewModel.isLoggedIn.collectAsState()
    // skipPartiallyExpanded makes the proxy sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var showProxySheet by remember { mutableStateOf(false) }
    var showErrorDialog by remember { mutableStateOf(false) }
    // Passed to the proxy sheet as the current choice and overwritten by the sheet's selection
    // callback.
    var selectedProxy by remember { mutableStateOf("") }
    var showInfoDialog by remember { mutableStateOf(false) }
    var showQuickConnect by remember { mutableStateOf(false) }

    // Runs on first composition and again whenever isLoggedIn changes, navigating to main each
    // time the flag is true.
    LaunchedEffect(isLoggedIn) {
        if (isLoggedIn) navController.navigate("main")
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(24.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.login_title),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineMedium
            )

            // Typing clears this field's error, so a validation message goes away as soon as the
            // user edits the text.
            OutlinedTextField(
                value = username.value,
                onValueChange = {
                    username.value = it
                    usernameError.value = null
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.username)) },
                leadingIcon = { Icon(Icons.Default.Person, contentDescription = null) },
                supportingText = { usernameError.value?.let { Text(it) } },
                isError = usernameError.value != null,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                singleLine = true
            )

            // Pressing Done submits the same way as the login button, but only while loginState is
            // not Loading, which matches the button's enabled flag.
            OutlinedTextField(
                value = password.value,
                onValueChange = {
                    password.value = it
                    passwordError.value = null
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.password)) },
                leadingIcon = { Icon(Icons.Default.Lock, contentDescription = null) },
                supportingText = { passwordError.value?.let { Text(it) } },
                isError = passwordError.value != null,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = {
                    if (loginState !is UiState.Loading) onLoginClicked(username, password, usernameError, passwordError, viewModel)
                }),
                singleLine = true
            )

            (loginState as? UiState.Error)?.message?.let { message ->
                Text(
                    text = message.asString(),
                    modifier = Modifier.align(Alignment.Start),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            // The click handler is a LoginActions remembered per viewModel, so one object is
            // reused across recompositions; it holds the state objects, so it reads the field
            // values at click time.
            Button(
                onClick = remember(viewModel) {
                    LoginActions(username, password, usernameError, passwordError, viewModel)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                enabled = loginState !is UiState.Loading,
                shape = RoundedCornerShape(12.dp)
            ) {
                // While a login is Loading, the button is disabled and shows a spinner in place of
                // its label.
                if (loginState is UiState.Loading) {
                    CircularProgressIndicator()
                } else {
                    Text(stringResource(R.string.login))
                }
            }

            // Only opens ErrorDialog, which fetches the error details itself.
            OutlinedButton(
                onClick = { showErrorDialog = true },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                shape = RoundedCornerShape(12.dp)
            ) {
                Text(stringResource(R.string.error_details))
            }

            Row {
                TextButton(
                    onClick = { showProxySheet = true },
                    modifier = Modifier.align(Alignment.CenterVertically)
                ) {
                    Text(stringResource(R.string.proxy))
                }
                // Navigates only if the graph has a register destination, because navigate throws
                // on a route the graph does not contain.
                TextButton(
                    onClick = { if (navController.graph.findNode("register") != null) navController.navigate("register") },
                    modifier = Modifier.align(Alignment.CenterVertically)
                ) {
                    Text(stringResource(R.string.register))
                }
            }

            // The Quick Connect card and the local server search have no other way in.
            Row {
                // Quick Connect opens as a Dialog on this screen instead of on a new route.
                TextButton(onClick = { showQuickConnect = true }) {
                    Text(stringResource(R.string.quick_connect))
                }
                TextButton(onClick = { navController.navigate("server-finder") }) {
                    Text(stringResource(R.string.servers_title))
                }
            }

            Row {
                TextButton(onClick = { showInfoDialog = true }) {
                    Text(stringResource(R.string.info))
                }
                // Uses the Android context read at the top of the composable.
                TextButton(onClick = { showAbout(context) }) {
                    Text(stringResource(R.string.about))
                }
            }

            if (showProxySheet) {
                // The sheet receives a dismiss callback and a selection callback, and a selection
                // both stores the value and closes the sheet.
                ProxySelectionSheet(
                    sheetState,
                    selectedProxy,
                    { showProxySheet = false },
                    {
                        selectedProxy = it
                        showProxySheet = false
                    }
                )
            }

            if (showErrorDialog) {
                ErrorDialog(viewModel, onDismiss = { showErrorDialog = false })
            }

            if (showInfoDialog) {
                // Only the first callback closes the dialog, and the second one does nothing here.
                InfoDialog({ showInfoDialog = false }, { })
            }

            if (showQuickConnect) {
                Dialog(onDismissRequest = { showQuickConnect = false }) {
                    // The card gets a callback that closes the surrounding dialog.
                    QuickConnectCard(viewModel) { showQuickConnect = false }
                }
            }
        }
    }
}

//--- Login actions ---

fun onLoginClicked(
    usernameState: MutableState<String>,
    passwordState: MutableState<String>,
    usernameError: MutableState<String?>,
    passwordError: MutableState<String?>,
    viewModel: LoginViewModel
) {
    // Both values are trimmed before they are checked and sent, so a field of only spaces counts
    // as empty, and "  bob " reaches authenticate as "bob".
    val username = usernameState.value.trim()
    val password = passwordState.value.trim()

    // Old messages are cleared first, so a field that was fixed since the last attempt loses its
    // error.
    usernameError.value = null
    passwordError.value = null

    // Both checks always run, so when both fields are empty each one gets its own message in a
    // single pass.
    var isValid = true

    if (username.isEmpty()) {
        usernameError.value = "Username cannot be empty"
        isValid = false
    }
    if (password.isEmpty()) {
        passwordError.value = "Password cannot be empty"
        isValid = false
    }

    if (isValid) {
        // Authentication runs in viewModelScope on the view model's dispatcher, so it outlives
        // this call and is cancelled when the view model is cleared; its result shows up through
        // loginState and isLoggedIn.
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.authenticate(username, password)
        }
    }
}

//--- Dialogs ---

@Composable
fun ErrorDialog(
    viewModel: LoginViewModel,
    onDismiss: () -> Unit
) {
    // Two separate statuses are watched, and either one reaching Success closes the dialog.
    val status by viewModel.status.collectAsState()
    val requestStatus by viewModel.requestStatus.collectAsState()
    val clipboardManager = LocalClipboardManager.current

    // Keyed on Unit, so the details load only once each time the dialog enters composition.
    LaunchedEffect(Unit) {
        viewModel.loadErrorDetails()
    }
    // The status is reset before closing; without the reset it would still be Success on the next
    // opening, and the dialog would close itself at once.
    LaunchedEffect(status) {
        if (status is UiState.Success<*>) {
            viewModel.resetStatus()
            onDismiss()
        }
    }
    LaunchedEffect(requestStatus) {
        if (requestStatus is UiState.Success<*>) {
            viewModel.resetRequestStatus()
            onDismiss()
        }
    }

    // Closing from outside the dialog calls onDismiss without resetting either status.
    Dialog(onDismissRequest = onDismiss) {
        ErrorDialogContent(status, requestStatus, clipboardManager, onDismiss)
    }
}
