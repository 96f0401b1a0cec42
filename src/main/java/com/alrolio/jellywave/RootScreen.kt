package com.alrolio.jellywave

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.LambdaWrapper

/**
 * The activity's content once its session is read: the root dispatcher's kind 7 keeps the nav controller, follows
 * the `navigate_to` extra and shows the routes with the mini player (the screen dispatcher's kind 1) under the theme.
 */
@Composable
fun RootScreen(activity: MainActivity) {
    LambdaWrapper(7, activity).invoke(currentComposer, 1)
}
