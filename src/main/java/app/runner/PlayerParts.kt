package app.runner

import analytics.AnalyticsDispatcher
import android.content.Context
import androidx.media3.common.Player

/** What a playback setup needs to get an audio session id: the context and where the id goes. */
class ExternalSubtitleOption(val context: Context, val audioSessionState: AudioSessionState)

/** The audio session id and the handler of the thread it is used on. */
class AudioSessionState(var audioSessionId: Int, val handler: Any)

/** A player with its analytics. */
class PlayerHolder(val analytics: AnalyticsDispatcher)

/** A listener whose player draws on a surface. */
class SurfaceListener(val player: Player)
