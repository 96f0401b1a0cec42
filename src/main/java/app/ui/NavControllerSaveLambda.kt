package app.ui

import android.os.Bundle
import androidx.compose.runtime.saveable.SaverScope
import androidx.navigation.NavHostController

/** The save half of the nav controller's saver (kind 7): the controller's saved state, or null. */
class NavControllerSaveLambda(val kind: Int) : Function2<SaverScope, NavHostController, Bundle?> {
    override fun invoke(scope: SaverScope, navController: NavHostController): Bundle? = navController.saveState()
}
