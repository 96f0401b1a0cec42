package glview

import android.graphics.SurfaceTexture
import android.view.Surface
import java.util.concurrent.CopyOnWriteArrayList

/** A view's video surface, its texture, and the listeners whose players draw on it. */
class SurfaceState {
    var surface: Surface? = null
    var surfaceTexture: SurfaceTexture? = null
    val listeners = CopyOnWriteArrayList<Any>()
}
