package H3

/** The app's navigation controller, under its shrunk name. */
typealias C_2 = androidx.navigation.NavHostController
