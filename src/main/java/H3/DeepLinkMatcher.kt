package H3

import androidx.navigation.NavDeepLink

/** A deep link as the navigation graph checks it against a destination's required arguments. */
class DeepLinkMatcher(val deepLink: NavDeepLink) {
    /** The names of the arguments the link's pattern holds in braces, in order. */
    fun c(): List<String> =
        Regex("\\{(.+?)\\}").findAll(deepLink.uriPattern ?: "").map { it.groupValues[1] }.toList()
}
