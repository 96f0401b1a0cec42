/*
 * Draws the bodies the server-finder screen shows for its search states: a centred spinner while
 * searching, a scrolling list of found servers, a message with a search-again button when none
 * answered, and the error text with a retry button. The list hands the tapped server to its
 * caller, and the two buttons call back without arguments. The empty and error views share one
 * private helper that fills the area and centres its children with fixed gaps.
 */
package app.servers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.settings.JellyfinServer
import com.alrolio.jellywave.R

/** The servers found, one row each (name and address); a tap picks the server. */
@Composable
fun ServerList(servers: List<JellyfinServer>, onServerClick: (JellyfinServer) -> Unit) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // Rows are keyed by server id, so a row's state stays with its server when the list
        // changes; lazy lists reject duplicate keys, so two servers with the same id would fail
        // here.
        items(servers, key = { it.id }) { server ->
            ListItem(
                headlineContent = { Text(server.name) },
                supportingContent = { Text(server.address) },
                modifier = Modifier.clickable { onServerClick(server) },
            )
            // A divider follows every row, including the last.
            HorizontalDivider()
        }
    }
}

/** Shown when no server answered, with a button that searches again. */
@Composable
fun ServersEmptyContent(onAction: () -> Unit) {
    CenteredColumn {
        // Both texts come from string resources, so they follow the device language.
        Text(stringResource(R.string.servers_empty), style = MaterialTheme.typography.titleMedium)
        Button(onClick = onAction) { Text(stringResource(R.string.servers_search_again)) }
    }
}

/** Shown when the search failed: its message and a retry button. */
@Composable
fun ServersErrorContent(message: String, onRetry: () -> Unit) {
    CenteredColumn {
        // The message is drawn in the theme's error colour to set it apart from the empty state.
        Text(message, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyLarge)
        Button(onClick = onRetry) { Text(stringResource(R.string.servers_retry)) }
    }
}

/** Shown while the search runs. */
@Composable
fun ServersLoadingContent() {
    // Filling the whole area is what lets the centre alignment put the spinner in the middle of
    // the screen.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/**
 * Fills the area and stacks its content centred both ways, 16 dp apart; the empty and error views
 * both use it.
 */
@Composable
private fun CenteredColumn(content: @Composable () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        content()
    }
}
