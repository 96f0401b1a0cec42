package app.navigation

/** A navigation graph, under a readable name. */
typealias NavGraphNode = androidx.navigation.NavGraph
