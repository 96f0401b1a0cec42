package springs

import android.view.Choreographer
import app.runner.RunnableTask
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.sin
import kotlin.math.sqrt

/** Position and velocity after one step of a spring. */
class MassState(val value: Float, val velocity: Float)

/** A damped spring pulling toward finalPosition; thresholds tell when it is at rest. */
class Spring(var finalPosition: Double, val stiffness: Double, val dampingRatio: Double) {
    var velocityThreshold = 0.75f
    var valueThreshold = 0.0075f

    /** Where a mass at value with velocity is after deltaMs, by the closed-form solution. */
    fun updateValues(value: Double, velocity: Float, deltaMs: Long): MassState {
        val t = deltaMs / 1000.0
        val w = sqrt(stiffness)
        val z = dampingRatio
        val x0 = value - finalPosition
        val v0 = velocity.toDouble()
        val x: Double
        val v: Double
        if (z > 1) {
            val plus = -z * w + w * sqrt(z * z - 1)
            val minus = -z * w - w * sqrt(z * z - 1)
            val b = (minus * x0 - v0) / (minus - plus)
            val a = x0 - b
            x = a * exp(minus * t) + b * exp(plus * t)
            v = a * minus * exp(minus * t) + b * plus * exp(plus * t)
        } else if (z == 1.0) {
            val b = v0 + w * x0
            x = (x0 + b * t) * exp(-w * t)
            v = x * -w + b * exp(-w * t)
        } else {
            val d = w * sqrt(1 - z * z)
            val s = (z * w * x0 + v0) / d
            x = exp(-z * w * t) * (x0 * cos(d * t) + s * sin(d * t))
            v = x * -w * z + exp(-z * w * t) * (-d * x0 * sin(d * t) + d * s * cos(d * t))
        }
        return MassState((x + finalPosition).toFloat(), v.toFloat())
    }
}

/** A value animated by a spring; each new value goes to setter. */
class SpringMotion(val spring: Spring, private val setter: (Float) -> Unit) {
    var lastFrameTime = 0L
    var value = 0f
    var velocity = 0f
    var endRequested = false
    var pendingPosition = Float.MAX_VALUE
    var running = false
    val endListeners = ArrayList<Any?>()

    fun setPropertyValue(value: Float) = setter(value)

    companion object {
        fun scheduler(): SpringScheduler = SpringScheduler.instance
    }
}

/** Steps every running spring once a frame, skipping those whose delayed start has not come. */
class SpringScheduler(choreographer: Choreographer) {
    val animations = ArrayList<SpringMotion?>()
    val delayedStartTimes = HashMap<SpringMotion, Long>()
    var listDirty = false
    var durationScale = 1f
    val scaleListenerHolder = ListenerHolder()
    val choreographerHolder = ChoreographerHolder(choreographer)
    val frameRunner: Runnable = RunnableTask(27, this)
    val frameCallback = FrameCallback(this)

    /** The frame callback of a scheduler. */
    class FrameCallback(val scheduler: Any)

    /** The registered duration-scale listener, or null. */
    class ListenerHolder {
        var listener: Any? = null
    }

    /** The choreographer frames are asked from. */
    class ChoreographerHolder(val choreographer: Any)

    companion object {
        val instance by lazy { SpringScheduler(Choreographer.getInstance()) }
    }
}

/** Runs task on the next frame; kind 0 is the only one. */
class FrameCallbackAdapter(val task: Runnable, val kind: Int) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) = task.run()
}
