package com.alrolio.jellywave

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.media3.session.MediaSessionService
import androidx.test.core.app.ApplicationProvider
import com.alrolio.jellywave.player.music.MusicPlayerService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric starts no bound service by itself: this creates the app's music service and hands its binder to
 * every bindService call, as the system would for the MediaController that the activity connects.
 */
fun bindMusicService(): MusicPlayerService {
    val app = ApplicationProvider.getApplicationContext<Application>()
    val intent = Intent(MediaSessionService.SERVICE_INTERFACE).setClassName(app, MusicPlayerService::class.java.name)
    val service = Robolectric.buildService(MusicPlayerService::class.java, intent).create().get()
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, MusicPlayerService::class.java), service.onBind(intent)
    )
    return service
}
