/*
 * Answers two questions about the view model's four home states. Kind 0 returns whether any of
 * them is an error; other kinds return the first error found, or null.
 */
package app.home.ui

import app.widget.compat.NetworkState.Error as ErrorState
import app.widget.compat.NetworkState

class NetworkStateChecker(val viewModel: HomeViewModel, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                viewModel.recentItems.value is ErrorState ||
                viewModel.resumeItems.value is ErrorState ||
                viewModel.nextUpItems.value is ErrorState ||
                viewModel.libraryItems.value is ErrorState
            }
            else -> {
                // The order is fixed: recent, resume, next up, library. If both resume and library
                // have failed, resume's error is returned and library's is never shown.
                when {
                    viewModel.recentItems.value is NetworkState.Error -> viewModel.recentItems.value as NetworkState.Error
                    viewModel.resumeItems.value is NetworkState.Error -> viewModel.resumeItems.value as NetworkState.Error
                    viewModel.nextUpItems.value is NetworkState.Error -> viewModel.nextUpItems.value as NetworkState.Error
                    viewModel.libraryItems.value is NetworkState.Error -> viewModel.libraryItems.value as NetworkState.Error
                    else -> null
                }
            }
        }
    }
}
