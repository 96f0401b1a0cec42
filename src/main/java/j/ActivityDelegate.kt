package j

import android.content.Context

/** The delegate of an activity, holding its context ([k_2]). */
class ActivityDelegate(val k_2: Context)
