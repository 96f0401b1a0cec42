package splash

import androidx.core.splashscreen.SplashScreen
import com.alrolio.jellywave.MainActivity

/** Keeps the splash screen up until the activity has read its saved session and shows its content. */
class SplashCondition(private val kind: Int, private val activity: MainActivity) : SplashScreen.KeepOnScreenCondition {
    override fun shouldKeepOnScreen(): Boolean = !activity.isSessionLoaded.value
}
