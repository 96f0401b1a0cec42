/*
 * Holds the scheme choices, their default ports, and the URL building and port checks shared by
 * the parser and the form.
 */
package proxy

val schemes = listOf("http", "https")

val defaultPorts = mapOf("http" to "8096", "https" to "8920")

fun buildUrl(scheme: String, host: String, port: String): String {
    return "$scheme://${host.trim()}:${port.trim()}"
}

fun validatePort(value: String): String? = when {
    value.isBlank() -> "Port cannot be empty"
    value.toIntOrNull() == null -> "Port must be a number"
    value.toInt() !in 1..65535 -> "Port must be between 1 and 65535"
    else -> null
}
