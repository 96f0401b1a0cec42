/*
 * Packs one of two click actions into a single object that can be passed wherever a () -> Unit is
 * expected, such as a Button's onClick. The kind field is fixed by the public constructor used and
 * picks the branch in invoke. Kind 0 runs onLoginClicked with the stored view model. Kind 1 writes
 * the stored network string into the first state and may swap the second state's value.
 */
package app.login

import androidx.compose.runtime.MutableState
import proxy.defaultPorts

/**
 * The shared constructor types passwordError as MutableState<*> and value as Any so both public
 * constructors fit; invoke casts them back according to kind.
 */
class LoginActions private constructor(
    val kind: Int,
    val usernameState: MutableState<String>,
    val passwordState: MutableState<String>,
    val usernameError: MutableState<String?>,
    val passwordError: MutableState<*>,
    val value: Any
) : () -> Unit {

    constructor(
        usernameState: MutableState<String>,
        passwordState: MutableState<String>,
        usernameError: MutableState<String?>,
        passwordError: MutableState<String?>,
        viewModel: LoginViewModel
    ) : this(0, usernameState, passwordState, usernameError, passwordError, viewModel)

    constructor(
        network: String,
        usernameState: MutableState<String>,
        passwordState: MutableState<String>,
        usernameError: MutableState<String?>,
        passwordError: MutableState<Boolean>
    ) : this(1, usernameState, passwordState, usernameError, passwordError, network)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> onLoginClicked(usernameState, passwordState, usernameError, passwordError as MutableState<String?>, value as LoginViewModel)
            else -> (value as String).let { network -> usernameState.value = network
            // Only replace the port while it still holds one of the defaults
            if (passwordState.value == defaultPorts.get("http") || passwordState.value == defaultPorts.get("https")) {
                // If defaultPorts has no entry for network, the elvis keeps the current value, yet
                // usernameError is still cleared.
                passwordState.value = defaultPorts.get(network) ?: passwordState.value
                usernameError.value = null
            }
            (passwordError as MutableState<Boolean>).value = false }
        }
    }
}
