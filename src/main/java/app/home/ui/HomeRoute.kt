/*
 * Builds the home destination from the Hilt HomeViewModel and some screen-local remembered state:
 * a refresh flag, the long-pressed item, and a message text with its visibility flag. The top bar
 * gets the current user state. HomeScreen inside the Scaffold gets the state holders themselves,
 * so it can change them, along with the view model's item states.
 */
package app.home.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.widget.compat.NetworkState
import com.alrolio.jellywave.R
import com.alrolio.jellywave.data.models.items.Item
import com.alrolio.jellywave.data.models.items.Items

/**
 * The home route: the top bar with the profile action over the pull-to-refresh home screen. On
 * entry the sections not loaded yet are fetched; the hint shows while the user has no library.
 */
@Composable
fun HomeRoute(navController: NavHostController) {
    val context = LocalContext.current
    val viewModel: HomeViewModel = hiltViewModel()
    val scope = rememberCoroutineScope()
    // HomeScreen receives this holder, not its value, so it can switch the flag itself.
    val refreshing = remember { mutableStateOf(false) }
    val selectedItem = remember { mutableStateOf<Item?>(null) }
    val message = remember { mutableStateOf("") }
    val showMessage = remember { mutableStateOf(false) }

    // Any returned result clears the long-pressed selection.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The result's content is ignored; only its arrival matters.
        selectedItem.value = null
    }
    // derivedStateOf recomputes only when a state read inside the checker changes, and remember
    // keeps the same derived state across recompositions.
    val hasError = remember { derivedStateOf(NetworkStateChecker(viewModel, 0)) }
    val firstError = remember { derivedStateOf(NetworkStateChecker(viewModel, 1)) }
    // Remembered so that HomeScreen gets the same lambda instance on every recomposition.
    val onOpenItem: (Item) -> Unit = remember { { item: Item -> selectedItem.value = item } }

    val libraries = viewModel.libraryItems.value
    // True only for a successful load whose items list is empty: Success with Items(items = [])
    // gives true, while Idle, a failure, or a null value or list gives false.
    val showHint = libraries is NetworkState.Success && (libraries.value as Items?)?.items?.isEmpty() == true

    // The Unit key runs this once each time the route enters composition, not on recomposition.
    // The three states are read when the effect starts, so the coroutine works from their values
    // at that moment.
    LaunchedEffect(Unit) {
        ItemLoadingCoroutine(viewModel, viewModel.userViewsState.value, viewModel.resumeState.value, viewModel.nextUpState.value, null)
            .invoke(this, null)
    }

    Scaffold(
        topBar = { HomeTopBar(navController, stringResource(R.string.home), viewModel.user.value) }
    ) { paddingValues ->
        HomeScreen(
            scope, viewModel, context, launcher, showHint, refreshing, hasError, firstError, navController,
            viewModel.recentItems.value, viewModel.nextUpItems.value, onOpenItem,
            viewModel.resumeItems.value, viewModel.libraryItems.value,
            selectedItem, message, showMessage, paddingValues
        )
    }
}
