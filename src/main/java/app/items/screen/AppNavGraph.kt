/*
 * Builds a single one-argument callback whose behaviour is fixed by which constructor created it.
 * The two constructors take the same controller and view model in swapped order, so argument order
 * alone selects the mode. The route branch hands each destination to ComposableRoutes.composable
 * with a content lambda wrapped by c_2, and routeArgument supplies the string arguments of
 * parameterised routes. The other branch treats its argument as a track list, gives it to the view
 * model, and then calls navigateToPlayer with the same controller.
 */
package app.items.screen

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import H7.navigateToPlayer
import app.player2.MusicPlayerViewModel
import dispatch.ComposableRoutes
import o0.c_2

/**
 * Mode 0 registers the app's navigation destinations on a graph builder;
 * mode 1 plays a track list and then opens the player.
 */
class AppNavGraph : Function1<Any?, Unit> {
    /**
     * Only the constructors set this, to 0 or 1; any value other than 0 would take the playback
     * branch.
     */
    private val mode: Int
    private val navController: NavHostController
    private val musicPlayer: MusicPlayerViewModel

    /**
     * Controller first, view model second selects route registration.
     */
    constructor(navController: NavHostController, musicPlayer: MusicPlayerViewModel) {
        mode = 0
        this.navController = navController
        this.musicPlayer = musicPlayer
    }

    /**
     * View model first, controller second selects playback; swapping the arguments at a call site
     * silently switches modes, because both overloads accept the same two types.
     */
    constructor(musicPlayer: MusicPlayerViewModel, navController: NavHostController) {
        mode = 1
        this.musicPlayer = musicPlayer
        this.navController = navController
    }

    /**
     * The expected type of p1 depends on the mode: a NavGraphBuilder for mode 0, a List otherwise.
     */
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 requires an NavGraphBuilder; anything else throws ClassCastException.
                val graphBuilder = p1 as NavGraphBuilder
                // Across these routes the routeContent index runs from 0 to 10, with each
                // value used once.
                ComposableRoutes.composable(
                    graphBuilder, "login", null,
                    c_2(routeContent(navController, 4), true, -160360387), 254
                )
                ComposableRoutes.composable(
                    graphBuilder, "server-finder", null,
                    c_2(routeContent(navController, 6), true, -1211581324), 254
                )
                ComposableRoutes.composable(
                    graphBuilder, "main", null,
                    c_2(routeContent(navController, 10), true, 1077895093), 254
                )
                ComposableRoutes.composable(
                    graphBuilder, "search", null,
                    c_2(routeContent(navController, 0), true, -927595786), 254
                )
                ComposableRoutes.composable(
                    graphBuilder, "profile", null,
                    c_2(routeContent(navController, 1), true, 1361880631), 254
                )
                ComposableRoutes.composable(
                    graphBuilder, "download_manager", null,
                    c_2(routeContent(navController, 2), true, -643610248), 254
                )
                // This is the only route whose content builder also receives the view model; the
                // other eleven get only the controller.
                ComposableRoutes.composable(
                    graphBuilder, "music_player", null,
                    c_2(musicPlayerRouteContent(navController, musicPlayer), true, 1645866169), 254
                )
                // Both path arguments are non-nullable strings, so this route needs a value for
                // each segment.
                ComposableRoutes.composable(
                    graphBuilder, "movie_details/{itemId}/{type}",
                    listOf(
                        routeArgument("itemId", false),
                        routeArgument("type", false)
                    ),
                    c_2(routeContent(navController, 3), true, -359624710), 252
                )
                // All six arguments are nullable strings, although each sits in a path segment.
                ComposableRoutes.composable(
                    graphBuilder, "items/{parentId}/{genreId}/{tags}/{studio}/{type}/{title}",
                    listOf(
                        routeArgument("parentId", true),
                        routeArgument("genreId", true),
                        routeArgument("tags", true),
                        routeArgument("studio", true),
                        routeArgument("type", true),
                        routeArgument("title", true)
                    ),
                    c_2(routeContent(navController, 5), true, 1929851707), 252
                )
                // The arguments are query parameters, and all three are nullable, so any of them
                // may be left out of the route.
                ComposableRoutes.composable(
                    graphBuilder, "image_full_screen?itemId={itemId}&type={type}&imageUrl={imageUrl}",
                    listOf(
                        routeArgument("itemId", true),
                        routeArgument("type", true),
                        routeArgument("imageUrl", true)
                    ),
                    c_2(routeContent(navController, 7), true, -75639172), 252
                )
                ComposableRoutes.composable(
                    graphBuilder, "edit_images/{itemId}/{type}",
                    listOf(
                        routeArgument("itemId", false),
                        routeArgument("type", false)
                    ),
                    c_2(routeContent(navController, 8), true, -1210600088), 252
                )
                ComposableRoutes.composable(
                    graphBuilder, "remote_image_search/{itemId}/{type}",
                    listOf(
                        routeArgument("itemId", false),
                        routeArgument("type", false)
                    ),
                    c_2(routeContent(navController, 9), true, 1078876329), 252
                )
            }
            else -> {
                // Generic types are erased, so this cast checks only that p1 is a List; a non-List
                // still throws ClassCastException, but the elements are not checked here.
                @Suppress("UNCHECKED_CAST")
                val trackList = p1 as List<Nothing>
                // The list goes to the view model before navigateToPlayer runs, so playback is
                // requested first and navigation happens second.
                musicPlayer.playTracks(0, trackList)
                navigateToPlayer(navController)
            }
        }
    }
}

/**
 * Builds a named string route argument, marking it nullable when asked.
 */
private fun routeArgument(name: String, nullable: Boolean): NamedNavArgument {
    // Every argument built here is typed as a string, so each route receives its values as
    // strings.
    return navArgument(name) {
        type = NavType.StringType
        // The this qualifier is needed because the parameter named nullable shadows the builder
        // property of the same name; without it the assignment would not reach the builder.
        this.nullable = nullable
    }
}
