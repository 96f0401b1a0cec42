package C2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.compat.ReceiverMenuHelper

/** Tells its helper that a broadcast it listens for arrived; kind tells receivers apart. */
class h_2(val kind: Int, val helper: ReceiverMenuHelper) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        helper.onReset()
    }
}
