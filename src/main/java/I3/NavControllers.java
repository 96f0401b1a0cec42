/*
 * Builds a nav host controller and registers on its navigator provider a graph navigator, a
 * composable-destination navigator and a dialog navigator, then hands it back.
 */
package I3;

import android.content.Context;

import androidx.navigation.NavHostController;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.compose.ComposeNavGraphNavigator;
import androidx.navigation.compose.ComposeNavigator;
import androidx.navigation.compose.DialogNavigator;

/** Makes nav controllers as rememberNavController does; the graph navigator's class is internal to the library. */
final class NavControllers {
    private NavControllers() {}

    static NavHostController create(Context context) {
        NavHostController controller = new NavHostController(context);
        NavigatorProvider provider = controller.getNavigatorProvider();
        // The graph navigator is given the same provider it is registered in, so it can reach the
        // other two navigators through it.
        provider.addNavigator(new ComposeNavGraphNavigator(provider));
        provider.addNavigator(new ComposeNavigator());
        provider.addNavigator(new DialogNavigator());
        return controller;
    }
}
