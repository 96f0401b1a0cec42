package app.items.compose

import androidx.compose.foundation.clickable
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.settings.JellyfinServer

/** One found server as a list row (name and address); a tap calls [onClick]. */
@Composable
fun ServerCard(server: JellyfinServer, onClick: () -> Unit) {
    ListItem(
        headlineContent = { Text(server.name) },
        supportingContent = { Text(server.address) },
        modifier = Modifier.clickable { onClick() },
    )
}
