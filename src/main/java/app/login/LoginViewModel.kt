package app.login

import androidx.lifecycle.ViewModel

import coroutines.Job

import app.api.items.ItemsRepository
import app.settings.SettingsStore

import flow.States
import flow.ReadOnlyState
import flow.MutableState

import uistate.LoadingState

/**
 * Each mutable state is exposed read-only through its partner; the first three start as
 * LoadingState and loading starts false.
 */
class LoginViewModel(
    val api: ItemsRepository,
    val settingsManager: SettingsStore
) : ViewModel() {

    /**
     * quickConnect cancels and clears this once the secret is authenticated.
     */
    var connectJob: Job? = null

    val statusFlow: MutableState<Any> = States.mutable<Any>(LoadingState)
    val status: ReadOnlyState<Any> = ReadOnlyState(statusFlow)

    val tokenFlow: MutableState<Any> = States.mutable<Any>(LoadingState)
    val token: ReadOnlyState<Any> = ReadOnlyState(tokenFlow)

    val quickConnectFlow: MutableState<Any> = States.mutable<Any>(LoadingState)
    val quickConnect: ReadOnlyState<Any> = ReadOnlyState(quickConnectFlow)

    val loadingFlow: MutableState<Any> = States.mutable(false)
    val loading: ReadOnlyState<Any> = ReadOnlyState(loadingFlow)
}
