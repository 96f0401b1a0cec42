/*
 * Loads the saved server address, or the fallback text when the saved value is blank, and splits
 * it into scheme, host and port for the form's three editable states. The scheme comes from the
 * prefix and defaults to http. The rest is split at the port colon, with bracketed IPv6 hosts
 * handled separately. Nothing is written to the states until all three parts are known.
 */
package proxy

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.first

internal class ParseUrlContinuation(
    private val viewModel: ItemsListBuilderState,
    private val fallback: String,
    private val scheme: MutableState<String>,
    private val host: MutableState<String>,
    private val port: MutableState<String>,
) {

    suspend fun parse() {
        // Takes only the first emission of the settings flow, so later changes to the setting do
        // not reparse.
        val saved = viewModel.settings.first().ifBlank { fallback }
        val trimmed = saved.trim()

        // Parse scheme
        val parsedScheme = when {
            trimmed.startsWith("https://") -> "https"
            trimmed.startsWith("http://") -> "http"
            else -> "http"
        }

        // Strip scheme prefix
        val withoutScheme = trimmed.removePrefix("https://").removePrefix("http://")

        // Split host and port
        val parsedHost: String
        val parsedPort: String

        if (withoutScheme.startsWith("[")) {
            // IPv6 address
            val closeBracket = withoutScheme.indexOf(']', startIndex = 0)
            // For "[::1]:8920" the closing bracket is at index 4, so the host is "[::1]" and the
            // port is "8920".
            if (closeBracket != -1 && withoutScheme.length > closeBracket + 1 && withoutScheme[closeBracket + 1] == ':') {
                parsedHost = withoutScheme.substring(startIndex = 0, endIndex = closeBracket + 1)
                parsedPort = withoutScheme.substring(startIndex = closeBracket + 2)
            } else {
                parsedHost = withoutScheme
                parsedPort = defaultPorts[parsedScheme] ?: "8096"
            }
        } else {
            val lastColon = withoutScheme.lastIndexOf(':')
            if (lastColon != -1) {
                parsedHost = withoutScheme.substring(startIndex = 0, endIndex = lastColon)
                parsedPort = withoutScheme.substring(startIndex = lastColon + 1)
            } else {
                parsedHost = withoutScheme
                // Without a colon the port comes from the scheme, so a bare https address gets
                // 8920.
                parsedPort = defaultPorts[parsedScheme] ?: "8096"
            }
        }

        scheme.value = parsedScheme
        host.value = parsedHost
        port.value = parsedPort
    }
}
