/*
 * Deletes the named shared-preferences file and returns whether the deletion succeeded.
 */
package app.prefs

import android.content.Context

fun deletePreferences(context: Context, name: String): Boolean =
    context.deleteSharedPreferences(name)
