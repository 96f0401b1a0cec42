package compat

import android.app.PendingIntent
import android.app.RemoteAction
import android.graphics.drawable.Icon

/** The picture-in-picture forward action, the counterpart of PlayerCompat.createRewindAction (API 26+). */
object ActionCompat {
    @JvmStatic
    fun createForwardAction(icon: Icon, pendingIntent: PendingIntent): RemoteAction =
        RemoteAction(icon, "Forward", "Forward 10 seconds", pendingIntent)
}
