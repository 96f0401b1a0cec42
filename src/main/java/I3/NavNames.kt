package I3

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavHostController
import androidx.navigation.compose.DialogNavigator

/** A new nav controller for the context (kind 0). */
class s_2(val context: Context, val kind: Int) : Function0<NavHostController> {
    override fun invoke(): NavHostController = createNavController(context)
}

/** Restores a nav controller for the context from its saved state (kind 0). */
class t_2(val context: Context, val kind: Int) : Function1<Any, NavHostController?> {
    override fun invoke(saved: Any): NavHostController? =
        createNavController(context).apply { restoreState(saved as Bundle) }
}

/** The controller that rememberNavController makes: graph, compose and dialog navigators. */
internal fun createNavController(context: Context): NavHostController = NavControllers.create(context)
