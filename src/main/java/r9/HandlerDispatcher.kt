package r9

import android.os.Handler

/** A coroutine dispatcher that posts to the handler [c]. */
class HandlerDispatcher(val c: Handler)
