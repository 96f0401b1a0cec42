package com.alrolio.jellywave

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.items.screen.AppNavHost
import app.player2.MiniPlayer
import app.ui.LambdaWrapper
import H7.navigateToPlayer

/**
 * The activity's content once its session is read: the root dispatcher's kind 7 keeps the nav controller, follows
 * the `navigate_to` extra and shows [RootContent] for the current route under the theme.
 */
@Composable
fun RootScreen(activity: MainActivity) {
    LambdaWrapper(7, activity).invoke(currentComposer, 1)
}

/** The routes at the start route, and the mini player below them except on login, server-finder and the full player. */
@Composable
fun RootContent(activity: MainActivity, currentRoute: String?) {
    val navController = activity.navController
    Column(Modifier.fillMaxSize()) {
        AppNavHost(navController, PaddingValues(), activity._startRoute.value, activity.viewModel, Modifier.weight(1f))
        if (currentRoute !in listOf("login", "server-finder", "music_player")) {
            MiniPlayer(activity.viewModel, { navigateToPlayer(navController) }, Modifier.fillMaxWidth())
        }
    }
}
