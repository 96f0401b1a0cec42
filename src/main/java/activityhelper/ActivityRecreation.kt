/*
 * Looks up by reflection the activity-thread class, the activity's main-thread and token fields,
 * and the thread's stop and relaunch methods. A failed method lookup yields null instead of
 * throwing. The callbacks class holds an activity and a token slot, and every lifecycle callback
 * it overrides does nothing.
 */
package activityhelper

import android.app.Activity
import android.app.Application
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import java.lang.reflect.Field
import java.lang.reflect.Method

/** The activity-thread members an activity is relaunched through; a member not found is null. */
object ActivityRecreation {
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Null when the class cannot be loaded; find then fails on the non-null assertion inside
     * runCatching, so every method lookup returns null.
     */
    val activityThreadClass: Class<*>? = runCatching { Class.forName("android.app.ActivityThread") }.getOrNull()
    /**
     * Lazy, so a missing field throws only on first access rather than when the object is first
     * loaded.
     */
    val mainThreadField: Field by lazy { Activity::class.java.getDeclaredField("mMainThread").apply { isAccessible = true } }
    val tokenField: Field by lazy { Activity::class.java.getDeclaredField("mToken").apply { isAccessible = true } }
    val stopMethod: Method? = find("performStopActivity", IBinder::class.java, Boolean::class.java, String::class.java)
    /**
     * Looked up separately from the three-argument form, so each of the two can be null on its
     * own.
     */
    val legacyStopMethod: Method? = find("performStopActivity", IBinder::class.java, Boolean::class.java)
    val relaunchMethod: Method? = find(
        "requestRelaunchActivity", IBinder::class.java, List::class.java, List::class.java, Int::class.java,
        Boolean::class.java, Configuration::class.java, Configuration::class.java, Boolean::class.java, Boolean::class.java,
    )

    private fun find(name: String, vararg types: Class<*>): Method? =
        runCatching { activityThreadClass!!.getDeclaredMethod(name, *types).apply { isAccessible = true } }.getOrNull()
}

/** Follows the activity being relaunched; token is the one it had before. */
class RecreationCallbacks(val activity: Activity) : Application.ActivityLifecycleCallbacks {
    var token: Any? = null
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
