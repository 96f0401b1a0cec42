package app.navigation

/** The options of popping up to a destination, under a readable name. */
typealias PopUpToOptions = androidx.navigation.PopUpToBuilder
