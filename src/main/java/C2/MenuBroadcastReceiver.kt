package C2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.compat.ReceiverMenuHelper

/** Tells its helper that a broadcast it listens for arrived; kind tells receivers apart. */
class MenuBroadcastReceiver(val kind: Int, val helper: ReceiverMenuHelper) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        helper.onReset()
    }
}
