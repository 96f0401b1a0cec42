/*
 * Runs media downloads as a foreground Android service, driven by intent actions that start,
 * pause, resume or remove a download or resume incomplete ones. Download state lives in the
 * injected DownloadRepository, which this service reads and updates. The Job of each download it
 * starts is kept in activeDownloads under the download id, so pause and remove can cancel it and
 * startDownload can skip duplicates. Per-download notifications use the id's hashCode as their
 * notification id, so progress, completion and error notices for one download replace each other.
 * stopServiceIfIdle ends the service once neither the repository nor activeDownloads shows running
 * work.
 */
package com.alrolio.jellywave.utils.download

import androidx.core.app.NotificationCompat
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log
import com.google.gson.Gson
import com.alrolio.jellywave.MainActivity
import com.alrolio.jellywave.R
import com.alrolio.jellywave.data.models.DownloadEntity
import com.alrolio.jellywave.data.models.DownloadStatus
import compat.NotificationChannelHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.download.downloadCoverArt
import app.download.DelayedDownloadStart
import app.download.cancelDownload
import app.download.DownloadRepository
import app.download.DownloadTask
import app.download.ResumeIncompleteDownloadsTask
import downloads.ServiceShutdownTask
import app.download.SubtitleDownloadTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.io.File

@AndroidEntryPoint(Service::class)
class DownloadService : Hilt_DownloadService() {

    // Injected dependencies
    @Inject
    lateinit var downloadManager: DownloadRepository

    /**
     * Assigned in onCreate; any use before that throws UninitializedPropertyAccessException.
     */
    internal lateinit var notificationManager: NotificationManager
    /**
     * The SupervisorJob keeps one failing download coroutine from cancelling its siblings;
     * onDestroy cancels the whole scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * This is a plain map with no locking. stopServiceIfIdle requires it to be empty, so any entry
     * left here keeps the service alive.
     */
    internal val activeDownloads = mutableMapOf<String, Job>()
    private val gson = Gson()

    /**
     * Returning null means the service can only be started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        // Hilt's onCreate injects downloadManager, then calls Service.onCreate.
        super.onCreate()
        Log.d("DownloadService", "Service onCreate")

        // The !! throws at creation if the system returns no NotificationManager.
        notificationManager = getSystemService(NotificationManager::class.java)!!
        // Notification channels exist only from API 26, so older devices skip channel setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannelHelper.prepare().run {
                NotificationChannelHelper.create()
            }
            NotificationChannelHelper.register(channel)
            notificationManager.createNotificationChannel(channel)
        }

        // Resume incomplete downloads on service creation
        scope.launch {
            // This runs on every creation, including a system restart after START_STICKY.
            ResumeIncompleteDownloadsTask(this@DownloadService).run()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("DownloadService", "onStartCommand: action=${intent?.action}")

        // The notification is built and posted before the action is inspected, so the foreground
        // requirement is met even for a null or unknown action.
        val notification = NotificationCompat.Builder(this, NOTIF_CHANNEL_ID)
            .setContentTitle(getString(R.string.download_manager_title))
            .setContentText(getString(R.string.processing_downloads))
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentIntent(createContentIntent()) // Allow opening app from notification
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_MIN) // MIN priority for the foreground notification
            .build()

        startForeground(1, notification) // Always start foreground immediately

        // After a sticky restart the intent is null, which matches no branch. Only the foreground
        // notification is posted and START_STICKY is returned.
        when (intent?.action) {
            "ACTION_START_DOWNLOAD" -> {
                val entityItemJsonString = intent?.getStringExtra("EXTRA_DOWNLOAD_ENTITY_ITEM_JSON")
                var item: DownloadEntity? = null
                if (entityItemJsonString != null) {
                    try {
                        // Malformed JSON is logged and then handled like a missing extra, because
                        // item stays null.
                        item = gson.fromJson(entityItemJsonString, DownloadEntity::class.java)
                    } catch (e: Exception) {
                        Log.e("DownloadService", "Failed to parse Item JSON", e)
                    }
                }
                val id = item?.id
                val url = item?.url
                val fileName = item?.fileName
                Log.d("DownloadService", "START_DOWNLOAD: id=$id, url=$url, fileName=$fileName")
                if (item != null) {
                    scope.launch {
                        // The delayed start is launched without an entry in activeDownloads, so
                        // pause and remove cannot cancel it through the map at this point.
                        DelayedDownloadStart(this@DownloadService, item).run()
                    }
                } else {
                    Log.e("DownloadService", "Missing required extras")
                }
            }
            "ACTION_PAUSE" -> {
                val id = intent?.getStringExtra("EXTRA_DOWNLOAD_ID")
                Log.d("DownloadService", "PAUSE: id=$id")
                id?.let {
                    // The job is cancelled before its status is persisted as PAUSED. Using the
                    // same hashCode key then clears that download's progress notification.
                    activeDownloads[it]?.cancel()
                    activeDownloads.remove(it)
                    downloadManager.updateDownload(it) { download ->
                        download.copy(status = DownloadStatus.PAUSED)
                    }
                    notificationManager.cancel(it.hashCode())
                    stopServiceIfIdle()
                }
            }
            "ACTION_RESUME" -> {
                val id = intent?.getStringExtra("EXTRA_DOWNLOAD_ID")
                Log.d("DownloadService", "RESUME: id=$id")
                // Resuming goes through startDownload, which reloads the stored entity by id and
                // applies the duplicate check.
                id?.let { startDownload(it) }
            }
            "ACTION_REMOVE" -> {
                val id = intent?.getStringExtra("EXTRA_DOWNLOAD_ID")
                Log.d("DownloadService", "REMOVE: id=$id")
                id?.let {
                    // Cancellation is cooperative, so the job may still run briefly while its
                    // files are deleted below.
                    activeDownloads[it]?.cancel()
                    activeDownloads.remove(it)

                    // Get the download info before removing from manager
                    val download = downloadManager.getDownload(it)

                    // Delete the downloaded file(s) from persistent storage
                    download?.let { dl ->
                        // Delete main content file
                        val file = File(filesDir, dl.fileName)
                        if (file.exists()) {
                            file.delete()
                            Log.d("DownloadService", "Deleted file: ${file.absolutePath}")
                        }

                        // Delete secondary assets (subtitles or cover art)
                        if (isAudioEntity(dl)) {
                            val coverFile = File(filesDir, "${it}_cover.jpg")
                            if (coverFile.exists()) {
                                coverFile.delete()
                                Log.d("DownloadService", "Deleted cover art: ${coverFile.absolutePath}")
                            }
                        } else {
                            for (subItem in dl.subtitles) {
                                val subFile = File(filesDir, subItem.fileName)
                                if (subFile.exists()) {
                                    subFile.delete()
                                    Log.d("DownloadService", "Deleted subtitle file: ${subFile.absolutePath}")
                                }
                            }
                        }
                    }

                    // Removal runs on the download manager's own scope
                    downloadManager.scope.launch {
                        downloadManager.cancelDownload(it)
                    }
                    notificationManager.cancel(it.hashCode())
                    stopServiceIfIdle()
                }
            }
            "ACTION_RESUME_INCOMPLETE" -> {
                scope.launch {
                    ResumeIncompleteDownloadsTask(this@DownloadService).run()
                }
            }
        }

        // START_STICKY asks the system to recreate the service after it is killed, which
        // redelivers a null intent.
        return START_STICKY
    }

    private fun isAudioEntity(item: DownloadEntity): Boolean {
        // The comparison is case-sensitive: type "Audio" matches, but "audio" in both fields does
        // not.
        return item.item?.type == "Audio" || item.item?.mediaType == "Audio"
    }

    internal fun startDownload(id: String) {
        Log.d("DownloadService", "startDownload: id=$id")
        val item = downloadManager.getDownload(id)
        if (item == null) {
            Log.e("DownloadService", "Download item not found: $id")
            return
        }

        // Check if download is already active - use containsKey and isActive to prevent duplicates
        val existingJob = activeDownloads[id]
        // A job that has finished or was cancelled fails isActive, so a resume after completion or
        // failure launches a fresh job that replaces the map entry.
        if (activeDownloads.containsKey(id) && existingJob != null && existingJob.isActive) {
            Log.d("DownloadService", "Download already in progress for: $id, skipping duplicate request")
            return
        }

        // Cancel any stale job before starting a new one
        existingJob?.cancel()

        Log.d("DownloadService", "Starting download for: ${item.displayName}")

        // Start download using coroutines
        val job = scope.launch {
            // The task receives the launched coroutine's own scope.
            DownloadTask(this@DownloadService, item, id).run(this)
        }

        activeDownloads[id] = job
    }

    internal fun handleDownloadComplete(downloadId: String, item: DownloadEntity) {
        val isAudio = isAudioEntity(item)

        // Each kind of download gets a different follow-up: audio fetches cover art, and anything
        // else fetches subtitles. Both run on this service's scope.
        if (isAudio) {
            Log.d("DownloadService", "Audio download complete, downloading cover art: $downloadId")
            scope.launch {
                downloadCoverArt(downloadId)
            }
        } else {
            Log.d("DownloadService", "Video download complete, downloading subtitles: $downloadId")
            scope.launch {
                SubtitleDownloadTask(this@DownloadService, downloadId).run()
            }
        }
    }

    internal fun showCompletedNotification(id: String, name: String) {
        val pending = createContentIntent()
        val n = NotificationCompat.Builder(this, NOTIF_CHANNEL_ID)
            .setContentTitle(name)
            .setContentText(getString(R.string.download_complete))
            .setSmallIcon(android.R.drawable.stat_sys_download_done)
            .setContentIntent(pending)
            .setAutoCancel(true)
            .build()
        // This uses the same key as the progress notification, so it replaces the ongoing bar.
        // Auto-cancel dismisses it when tapped.
        notificationManager.notify(id.hashCode(), n)
    }

    internal fun showErrorNotification(id: String, name: String) {
        val pending = createContentIntent()
        val n = NotificationCompat.Builder(this, NOTIF_CHANNEL_ID)
            .setContentTitle(name)
            .setContentText(getString(R.string.download_failed))
            .setSmallIcon(android.R.drawable.stat_notify_error)
            .setContentIntent(pending)
            .setAutoCancel(true)
            .build()
        notificationManager.notify(id.hashCode(), n)
    }

    internal fun stopServiceIfIdle() {
        // Both checks must pass. For example, a repository entry still marked DOWNLOADING keeps
        // the service running even when activeDownloads is empty.
        val hasActiveDownloads = downloadManager.downloadsFlow.value.any {
            it.status == DownloadStatus.DOWNLOADING
        }
        if (!hasActiveDownloads && activeDownloads.isEmpty()) {
            Log.d("DownloadService", "No active downloads, stopping service")
            // STOP_FOREGROUND_REMOVE also removes the foreground notification posted under id 1.
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
        }
    }

    override fun onDestroy() {
        Log.d("DownloadService", "Service onDestroy")

        // Runs on the download manager's own scope, which the cancel below leaves running.
        downloadManager.scope.launch {
            // If this launched on scope, the scope.cancel call below would cancel it too.
            ServiceShutdownTask(this@DownloadService).run()
        }

        // This cancels every download job still in flight, but activeDownloads keeps its
        // now-cancelled entries.
        scope.cancel()
        super.onDestroy()
    }

    private fun createContentIntent(): PendingIntent {
        val notificationIntent = Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("navigate_to", "download_manager") // Navigate to download manager
        }

        // All notifications share request code 0 and an identical intent, so FLAG_UPDATE_CURRENT
        // makes them reuse one PendingIntent. FLAG_IMMUTABLE is required for apps targeting API 31
        // and later.
        val pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

        return PendingIntent.getActivity(this, 0, notificationIntent, pendingFlags)
    }

    internal fun updateProgressNotification(downloadId: String, progress: Int) {
        val item = downloadManager.getDownload(downloadId)
        // An id missing from the repository posts nothing.
        if (item == null) return

        val notification = NotificationCompat.Builder(this, NOTIF_CHANNEL_ID)
            .setContentTitle(item.displayName)
            .setContentText(getString(R.string.download_progress, progress))
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setProgress(100, progress, false)
            .setContentIntent(createContentIntent())
            .setOngoing(true)
            .build()

        notificationManager.notify(downloadId.hashCode(), notification)
    }

    companion object {
        const val NOTIF_CHANNEL_ID = "download_channel"
        const val NONE = 0
    }
}
