package app.api

/**
 * The saved server address (scheme://host:port), the base of every server URL. Set from the settings store at
 * launch and whenever the address is saved; the other server-address names in the code point here.
 */
object ApiConfig {
    @Volatile
    var baseUrl: String = ""
}
