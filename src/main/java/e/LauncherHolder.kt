package e

import androidx.activity.result.ActivityResultLauncher

/** Holds the launcher an activity result registration returned, once it is registered. */
class LauncherHolder {
    var a: ActivityResultLauncher<Any?>? = null
}
