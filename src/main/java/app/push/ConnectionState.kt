package app.push

/**
 * State of the push connection: INITIAL before any connection (or after the token was refused), OK once
 * the socket is open, ERROR after a failure, from which it reconnects.
 */
enum class ConnectionState {
    INITIAL,
    OK,
    ERROR,
}
