/*
 * Hosts the server-finder route: it gets the Hilt view model, starts one discovery, and draws the
 * body that ConnectScreenLambda builds from the view model's servers state inside a scaffold with
 * a titled top bar.
 */
package app.servers

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.login.ConnectScreenLambda
import com.alrolio.jellywave.R

/** The "server-finder" route: searches the local network once when shown and lists the servers that answer. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ServersScreen(navController: NavHostController) {
    val viewModel: ServersViewModel = hiltViewModel()
    val context = LocalContext.current
    // Keyed on the view model, so recompositions do not search again; only a new view model
    // instance starts another search.
    LaunchedEffect(viewModel) { viewModel.discoverServers(context) }
    // Remembered per view model, so recompositions reuse the same content object instead of
    // building a new one.
    val content = remember(viewModel) { ConnectScreenLambda(viewModel, context, navController, viewModel.servers) }
    // The scaffold's padding is passed on so the content starts below the top bar.
    Scaffold(topBar = { TopAppBar(title = { Text(stringResource(R.string.servers_title)) }) }) { padding ->
        content(padding)
    }
}
