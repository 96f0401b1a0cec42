/*
 * Opens a platform AlertDialog that shows the app name with its version name, plus an OK button
 * that just closes it.
 */
package app.login

import android.app.AlertDialog
import android.content.Context
import com.alrolio.jellywave.R

/** Shows the About box: the app's name and version. */
fun showAbout(context: Context) {
    // versionName may be null; the message then ends with the app name followed by a space.
    val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
    AlertDialog.Builder(context)
        .setTitle(R.string.about)
        .setMessage(context.getString(R.string.app_name) + " " + (version ?: ""))
        .setPositiveButton(R.string.ok, null)
        .show()
}
