package d

/** The activity's result registry, under its shrunk name. */
typealias k = androidx.activity.result.ActivityResultRegistry
