package compat

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

import com.alrolio.jellywave.utils.download.DownloadService

/**
 * Builds the download service's notification channel. prepare and register are the API-level guards around
 * the channel calls and do nothing themselves.
 */
@RequiresApi(Build.VERSION_CODES.O)
object NotificationChannelHelper {
    fun prepare() {}

    /** The low-importance channel the download notifications are posted on. */
    fun create(): NotificationChannel =
        NotificationChannel(DownloadService.NOTIF_CHANNEL_ID, "Downloads", NotificationManager.IMPORTANCE_LOW)

    fun register(channel: NotificationChannel) {}
}
