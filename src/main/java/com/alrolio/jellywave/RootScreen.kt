package com.alrolio.jellywave

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.items.screen.AppNavHost

/**
 * The activity's content once its session is read: the navigation host at the start route, a route asked for
 * by the `navigate_to` extra, and the mini player below the routes except on login, server-finder and the
 * full player.
 */
@Composable
fun RootScreen(activity: MainActivity) {
    if (!activity.isDrawerOpen.value) return
    val navController = rememberNavController()
    activity.navController = navController
    val entry by navController.currentBackStackEntryAsState()
    val currentRoute = entry?.destination?.route
    val target = activity.navigateTo.value
    LaunchedEffect(target) {
        if (target != null) {
            navController.navigate(target)
            activity.navigateTo.value = null
        }
    }
    Column(Modifier.fillMaxSize()) {
        AppNavHost(navController, PaddingValues(), activity._startRoute.value, activity.viewModel, Modifier.weight(1f))
    }
}
