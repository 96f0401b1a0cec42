package e7

import androidx.compose.runtime.Composer
import app.profile.ProfileViewModel
import app.ui.LambdaWrapper

/** The user's avatar from the profile view model: the picture, a spinner while loading, or a letter. */
object a_2 {
    fun b(viewModel: ProfileViewModel, composer: Composer, changed: Int) {
        LambdaWrapper(20, viewModel.userState.value).invoke(composer, changed)
    }
}
