/*
 * Looks up the system AudioManager from a context by its service name.
 */
package audiocompat

import android.content.Context
import android.media.AudioManager

/** System audio services. */
object AudioServices {
    fun audioManager(context: Context): AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
}
