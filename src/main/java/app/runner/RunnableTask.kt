/*
 * Runs one of many small deferred actions, chosen by kind, on the target object, which each branch
 * casts to the type it expects. The branches cover audio session setup, analytics events, activity
 * recreation, subscription release, countdown steps, Compose view hover and semantics work, and
 * video surface teardown. They also cover side sheet settling, process lifecycle events, a push
 * socket reconnect check and one frame of spring animation. Any kind above 28, or below 0, runs
 * the last branch for the dropdown icon handler. A target of the wrong type throws
 * ClassCastException when the task runs.
 */
package app.runner

import widget.ResourceResolver
import widget.SettleRunnable
import widget.ViewController
import activityhelper.ActivityRecreation
import activityhelper.RecreationCallbacks
import actions.DeferredAction
import analytics.AnalyticsDispatcher
import analytics.AnalyticsEvent
import android.animation.ValueAnimator
import android.app.Activity
import android.net.ConnectivityManager
import android.os.Build
import android.os.SystemClock
import android.os.Trace
import android.util.Log
import android.view.Choreographer
import androidx.lifecycle.ProcessLifecycle
import androidx.lifecycle.Lifecycle
import audiocompat.AudioServices
import callbacks.FrameAction
import widget.MaterialButton
import widget.CarouselLayoutManager
import widget.SideSheetBehavior
import widget.Slider
import com.alrolio.jellywave.App
import com.alrolio.jellywave.player.music.MusicPlayerService
import composeview.ComposeHostView
import composeview.SemanticsTracker
import events.EventAction
import glview.SurfaceState
import playbackutil.ListenerList
import playbackutil.LooperHandler
import playbackutil.PlaybackUtil
import playbackutil.SessionIdTask
import playerui.PlaybackScreen
import playerui.PlaybackTimer
import registry.Dispatcher
import registry.Subscription
import app.push.ConnectionState
import app.push.WebSocketThread as SocketClient
import springs.FrameCallbackAdapter
import android.animation.ValueAnimator.DurationScaleChangeListener as ScaleChangeListener
import springs.SpringMotion
import springs.SpringScheduler
import sync.CountdownTask
import tasks.PostedTask
import textfield.ClearIconHandler
import textfield.DropdownIconHandler
import updates.Updater
import videoframes.FrameCounter
import videoframes.VideoFrameController
import videoframes.VsyncListener
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class RunnableTask(val kind: Int, val target: Any?) : Runnable {

    /**
     * The variant argument is discarded; the holder always gets kind 1, the analytics branch.
     */
    constructor(holder: PlayerHolder, variant: Int) : this(1, holder)

    override fun run() {
        when (kind) {
            0 -> {
                val option = target as ExternalSubtitleOption
                val deviceInfo = PlaybackUtil.deviceInfo
                val generateAudioSessionId = AudioServices.audioManager(option.context).generateAudioSessionId()
                // AudioManager reports failure as -1, which is stored as 0. A generated id of 37
                // is stored as 37.
                val sessionId = if (generateAudioSessionId == -1) 0 else generateAudioSessionId
                val sessionState = option.audioSessionState
                sessionState.audioSessionId = sessionId
                val task = SessionIdTask(sessionState, sessionId, 0)
                val looperHandler = sessionState.handler as LooperHandler
                // The task is posted only while the handler's looper thread is alive. Otherwise
                // the session id is still stored on the state, but no SessionIdTask runs.
                if (looperHandler.handler.looper.thread.isAlive) {
                    looperHandler.post(task)
                }
            }

            1 -> {
                val analytics = (target as PlayerHolder).analytics
                // Sends event 1034 with action 22, stamped with the analytics object's current
                // event time.
                analytics.sendEvent(analytics.currentEventTime(), 1034, EventAction(22))
            }

            2 -> {
                val dispatcher = target as AnalyticsDispatcher
                val eventTime = dispatcher.currentEventTime()
                val action = EventAction(28)
                // The event is sent before the listeners are released, so they still receive it.
                dispatcher.sendEvent(eventTime, 1028, action)
                dispatcher.listeners.release()
            }

            3 -> {
                val activity = target as Activity
                // An activity that is already finishing is left alone.
                if (!activity.isFinishing) {
                    if (Build.VERSION.SDK_INT >= 28) {
                        val threadClass = ActivityRecreation.activityThreadClass
                        activity.recreate()
                    } else {
                        val threadClass = ActivityRecreation.activityThreadClass
                        val isApi26Or27 = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27
                        val method = ActivityRecreation.relaunchMethod
                        var relaunched = false
                        // Relaunch through the activity thread; every failure falls back to a plain recreate.
                        if (!isApi26Or27 || method != null) {
                            if (ActivityRecreation.legacyStopMethod != null || ActivityRecreation.stopMethod != null) {
                                try {
                                    // The token and the activity thread are read by reflection. A
                                    // null for either one skips to the plain recreate below.
                                    val token = ActivityRecreation.tokenField.get(activity)
                                    if (token != null) {
                                        val activityThread = ActivityRecreation.mainThreadField.get(activity)
                                        if (activityThread != null) {
                                            val application = activity.application
                                            val callbacks = RecreationCallbacks(activity)
                                            // The callbacks are registered before the relaunch.
                                            // Task 1 is posted before it and task 2 in the finally
                                            // after it, so the main handler queues them in that
                                            // order even when the relaunch throws.
                                            application.registerActivityLifecycleCallbacks(callbacks)
                                            val handler = ActivityRecreation.mainHandler
                                            handler.post(PostedTask(1, callbacks, token))
                                            val relaunchOnApi26Or27 = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27
                                            try {
                                                if (relaunchOnApi26Or27) {
                                                    // On API 26 and 27 the activity thread's relaunch
                                                    // method is invoked directly with the token; other
                                                    // versions call recreate.
                                                    method!!.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                                                } else {
                                                    activity.recreate()
                                                }
                                            } finally {
                                                handler.post(PostedTask(2, application, callbacks))
                                            }
                                            // Reached only when the relaunch returned normally. A
                                            // throw goes to the empty catch and then to the plain
                                            // recreate.
                                            relaunched = true
                                        }
                                    }
                                } catch (ignored: Throwable) {
                                }
                            }
                        }
                        if (!relaunched) {
                            activity.recreate()
                        }
                    }
                }
            }

            4 -> {
                // Sends event 17 to the listener list with index -1.
                val event = AnalyticsEvent(17)
                (target as ListenerList).sendEvent(-1, event)
            }

            5 -> {
                val timer = target as PlaybackTimer
                // 300000 ms is five minutes. Once the elapsed time reaches it, the screen is
                // flagged and the count restarts from 0; below it, nothing changes.
                if (timer.elapsedMs >= 300000L) {
                    val screen = timer.host.screen
                    (screen as PlaybackScreen).timeoutReached = true
                    timer.elapsedMs = 0L
                }
            }

            6 -> {
                (target as ViewController).update()
            }

            7 -> {
                // The empty synchronized block only waits until the service lock is free, then
                // releases it at once.
                synchronized((target as MusicPlayerService).lock) { }
            }

            8 -> {
                (target as ResourceResolver).release()
            }

            9 -> {
                val subscription = target as Subscription
                // The released flag makes a second run a no-op. The callback sees the value once,
                // and the subscription is removed from its owner once.
                if (!subscription.released) {
                    val callback = subscription.callback
                    if (callback != null) {
                        callback.onRelease(subscription.value)
                    }
                    val owner = subscription.owner
                    owner.subscriptions.remove(subscription)
                    subscription.released = true
                }
            }

            10 -> {
                (target as Dispatcher).dispatch(null)
            }

            11 -> {
                (target as Updater).update()
            }

            12 -> {
                val task = target as CountdownTask
                val lock = task.lock
                // Each step runs under the task lock and does nothing once cancelled. For example,
                // remaining 1 drops to 0 and completes the task. A further run drops 0 to -1 and
                // records an IllegalStateException as the failure instead.
                synchronized(lock) {
                    if (!task.cancelled) {
                        val left = task.remaining - 1
                        task.remaining = left
                        if (left <= 0L) {
                            if (left < 0L) {
                                val illegalStateException = IllegalStateException()
                                // Entering the same lock again is allowed, because JVM monitors
                                // are reentrant.
                                synchronized(task.lock) {
                                    task.failure = illegalStateException
                                }
                            } else {
                                task.complete()
                            }
                        }
                    }
                }
            }

            13 -> {
                MaterialButton.a(target as MaterialButton)
            }

            14 -> {
                (target as CarouselLayoutManager).n0()
            }

            15 -> {
                val view = target as ComposeHostView
                // The pending flag is cleared first, so it is reset even when the check below
                // throws.
                view.hoverExitPending = false

                val event = view.previousMotionEvent!!
                // 10 is MotionEvent.ACTION_HOVER_EXIT. A stored event with any other action throws
                // IllegalStateException, and a missing one throws at the !! above.
                if (event.actionMasked != 10) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.".toString())
                }
                view.sendHoverExit(event)
            }

            16 -> {
                val action = target as FrameAction
                // The finally keeps beginSection paired with endSection even when the action
                // throws.
                Trace.beginSection("AndroidOwner:outOfFrameExecutor")
                try {
                    action.invoke()
                } finally {
                    Trace.endSection()
                }
            }

            17 -> {
                val tracker = target as SemanticsTracker;
                Trace.beginSection("measureAndLayout");
                try {
                    // Layout runs before the semantics check, each in its own trace section.
                    // checkingSemantics is cleared only after both return normally.
                    tracker.view.measureAndLayout(true);
                } finally {
                    Trace.endSection();
                }

                Trace.beginSection("checkForSemanticsChanges");
                try {
                    tracker.checkForSemanticsChanges();
                } finally {
                    Trace.endSection();
                }

                tracker.checkingSemantics = false;
            }

            18 -> {
                (target as VideoFrameController).listener.notifyUpdate()
            }

            19 -> {
                (target as FrameCounter).pendingFrames--
            }

            20 -> {
                val vsyncListener = target as VsyncListener
                // The listener passes itself to the choreographer as the callback for the next
                // vsync.
                vsyncListener.choreographer.postVsyncCallback(vsyncListener)
            }

            21 -> {
                val state = target as SurfaceState
                val surface = state.surface
                // Players are detached only when a surface exists. The copy-on-write list's
                // iterator walks a snapshot, so listeners added or removed during the loop don't
                // disturb it.
                if (surface != null) {
                    val iterator = (state.listeners as CopyOnWriteArrayList<*>).iterator()
                    while (iterator.hasNext()) {
                        val listener = iterator.next() as SurfaceListener
                        val player = listener.player
                        player.setVideoSurface(null)
                    }
                }
                // The texture is released before the surface. Both fields are then nulled, so a
                // second run finds nothing to release.
                val surfaceTexture = state.surfaceTexture
                surfaceTexture?.release()
                surface?.release()
                state.surfaceTexture = null
                state.surface = null
            }

            22 -> {
                val settle = target as SettleRunnable
                // posted is cleared first so that schedule can post this runnable again.
                settle.posted = false
                val sheetBehavior = settle.behavior as SideSheetBehavior<*>
                val dragHelper = sheetBehavior.i
                // While the drag helper keeps settling, the runnable reschedules itself for the
                // same target state. When settling stops and h equals 2, s is called with that
                // state.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settle.schedule(settle.targetState)
                } else if (sheetBehavior.h == 2) {
                    sheetBehavior.s(settle.targetState)
                }
            }

            23 -> {
                DeferredAction.execute(target as DeferredAction)
            }

            24 -> {
                val slider = target as Slider
                // -1 clears the active thumb, and invalidate redraws the slider without it.
                slider.setActiveThumbIndex(-1)
                slider.invalidate()
            }

            25 -> {
                val owner = target as ProcessLifecycle
                // ON_PAUSE is sent when resumedCount is 0 and records pauseSent. ON_STOP needs both startedCount == 0 and pauseSent, so
                // a stop is never sent before a pause has been recorded.
                if (owner.resumedCount == 0) {
                    owner.pauseSent = true
                    owner.events.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                // pauseSent may have been set by an earlier run, so a later run that finds
                // startedCount 0 still sends ON_STOP and records stopSent.
                if (owner.startedCount == 0 && owner.pauseSent) {
                    owner.events.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    owner.stopSent = true
                }
            }

            26 -> {
                val context = App.context
                // "connectivity" is the system service name for ConnectivityManager.
                val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetwork
                val client = target as SocketClient
                if (activeNetwork != null) {
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                    // Transport 1 is Wi-Fi and 0 is cellular. A network with only other
                    // transports, or no active network, falls through to the no internet log.
                    if (networkCapabilities != null && (networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0))) {
                        val state = client.state;
                        val initial = ConnectionState.INITIAL
                        val tag = client.logTag;
                        // From INITIAL the client connects only when App.apiKey is non-empty.
                        // From ERROR it always reconnects. Other states are left alone. The return
                        // skips the "no internet" log.
                        if (state == initial) {
                            if (App.apiKey.length == 0) {
                                Log.d(tag, "initial token is empty");
                            } else {
                                Log.d(tag, "initial token is not empty");
                                client.connect();
                            }
                        } else if (state == ConnectionState.ERROR) {
                            Log.d(tag, "error ws");
                            client.connect();
                        }
                        return
                    }
                }
                Log.d(client.logTag, "no internet")
            }


            27 -> {
                // Advances every running spring animation by one frame.
                val callback = (target as SpringScheduler).frameCallback

                // The clock is read twice. uptimeMillis becomes every stepped animation's frame
                // time, while uptimeMillis2 is compared with delayed start times.
                val uptimeMillis = SystemClock.uptimeMillis()
                val scheduler = (callback.scheduler as SpringScheduler)
                val uptimeMillis2 = SystemClock.uptimeMillis()
                var i = 0
                while (true) {
                    val animations = scheduler.animations
                    if (i >= animations.size) {
                        break
                    }
                    val animation = animations[i] as SpringMotion?
                    if (animation != null) {
                        val map = scheduler.delayedStartTimes
                        val startTime = map[animation]
                        if (startTime != null) {
                            // An animation whose start time is now or still ahead is skipped this
                            // frame. Once that time has passed, its entry is removed and it steps
                            // normally.
                            if (startTime >= uptimeMillis2) {
                                i++
                                continue
                            } else {
                                map.remove(animation)
                            }
                        }
                        val lastFrameTime = animation.lastFrameTime
                        // A zero frame time marks a first frame. The time is recorded and the
                        // current value applied, without stepping the spring.
                        if (lastFrameTime == 0L) {
                            animation.lastFrameTime = uptimeMillis
                            animation.setPropertyValue(animation.value)
                        } else {
                            animation.lastFrameTime = uptimeMillis
                            val durationScale = SpringMotion.scheduler().durationScale
                            // Elapsed time is divided by the duration scale: 16 ms at scale 0.5
                            // gives 32 ms. A scale of 0 gives Int.MAX_VALUE ms, so the spring
                            // steps as though an unbounded time had passed.
                            val deltaTime = (if (durationScale == 0.0f) 2147483647L else ((uptimeMillis - lastFrameTime) / durationScale).toLong())
                            val finished: Boolean
                            // An end request jumps straight to the final position, first adopting
                            // any pending target, and finishes the animation.
                            if (animation.endRequested) {
                                val pending = animation.pendingPosition
                                // Float.MAX_VALUE in pendingPosition means no pending target.
                                if (pending != Float.MAX_VALUE) {
                                    animation.spring.finalPosition = pending.toDouble()
                                    animation.pendingPosition = Float.MAX_VALUE
                                }
                                animation.value = animation.spring.finalPosition.toFloat()
                                animation.velocity = 0.0f
                                animation.endRequested = false
                                finished = true
                            } else {
                                // A pending target splits the step: half the time runs toward the
                                // old target, then the new target is set for the other half. With
                                // deltaTime 33, each half is 16 because of integer division.
                                if (animation.pendingPosition != Float.MAX_VALUE) {
                                    val currentSpring = animation.spring
                                    val halfStep = currentSpring.updateValues(animation.value.toDouble(), animation.velocity, deltaTime / 2)
                                    val spring = animation.spring
                                    spring.finalPosition = animation.pendingPosition.toDouble()
                                    animation.pendingPosition = Float.MAX_VALUE
                                    val step = spring.updateValues(halfStep.value.toDouble(), halfStep.velocity, deltaTime / 2)
                                    animation.value = step.value
                                    animation.velocity = step.velocity
                                } else {
                                    val step = animation.spring.updateValues(animation.value.toDouble(), animation.velocity, deltaTime)
                                    animation.value = step.value
                                    animation.velocity = step.velocity
                                }
                                // Clamps the value to the finite Float range, from
                                // -Float.MAX_VALUE to Float.MAX_VALUE.
                                animation.value = max(animation.value, -3.4028235E38f)
                                animation.value = min(animation.value, Float.MAX_VALUE)
                                val position = animation.value
                                val velocity = animation.velocity
                                val spring2 = animation.spring
                                // The animation counts as finished only when both its speed and
                                // its distance to the target are under the spring's thresholds.
                                // The value then snaps to the target and the velocity to 0.
                                if (abs(velocity) < spring2.velocityThreshold && abs(position - spring2.finalPosition.toFloat()) < spring2.valueThreshold) {
                                    animation.value = animation.spring.finalPosition.toFloat()
                                    animation.velocity = 0.0f
                                    finished = true
                                } else {
                                    finished = false
                                }
                            }
                            animation.value = min(animation.value, Float.MAX_VALUE)
                            animation.value = max(animation.value, -3.4028235E38f)
                            animation.setPropertyValue(animation.value)
                            // A finished animation's slot is set to null rather than removed, so
                            // index i still walks the remaining entries, and listDirty asks for
                            // compaction after the loop. Resetting lastFrameTime to 0 makes a
                            // restart begin with a first frame.
                            if (finished) {
                                animation.running = false
                                val owner = SpringMotion.scheduler()
                                owner.delayedStartTimes.remove(animation)
                                val ownerAnimations = owner.animations
                                val indexOf = ownerAnimations.indexOf(animation)
                                if (indexOf >= 0) {
                                    ownerAnimations[indexOf] = null
                                    owner.listDirty = true
                                }
                                animation.lastFrameTime = 0L
                                val arrayList = animation.endListeners
                                for (i2 in arrayList.indices) {
                                    if (arrayList.get(i2) != null) {
                                        throw ClassCastException()
                                    }
                                }
                                // Null end listeners are removed from the back, so removals don't
                                // shift indices that are still to be visited.
                                for (i3 in arrayList.lastIndex downTo 0) {
                                    if (arrayList.get(i3) == null) {
                                        arrayList.removeAt(i3)
                                    }
                                }
                            }
                        }
                    }
                    i++
                }
                // Null slots are removed back to front. If the list is then empty, on API 33 and
                // above the duration scale listener is unregistered and cleared.
                if (scheduler.listDirty) {
                    val animations = scheduler.animations
                    for (i4 in animations.lastIndex downTo 0) {
                        if (animations.get(i4) == null) {
                            animations.removeAt(i4)
                        }
                    }
                    if (animations.size == 0 && Build.VERSION.SDK_INT >= 33) {
                        val listenerHolder = scheduler.scaleListenerHolder
                        ValueAnimator.unregisterDurationScaleChangeListener(listenerHolder.listener as ScaleChangeListener)
                        listenerHolder.listener = null
                    }
                    scheduler.listDirty = false
                }
                // A new frame callback is posted only while animations remain; with an empty list,
                // the per-frame loop stops here.
                if (scheduler.animations.size > 0) {
                    val choreographerHolder = scheduler.choreographerHolder
                    val frameCallback = FrameCallbackAdapter(scheduler.frameRunner, 0)
                    val choreographer = choreographerHolder.choreographer as Choreographer
                    choreographer.postFrameCallback(frameCallback)
                }
            }

            28 -> {
                (target as ClearIconHandler).animateIcon(true)
            }

            else -> {
                // Reads whether the dropdown popup is showing and passes that value both to
                // setPopupShown and to the popupShowing field.
                val handler = target as DropdownIconHandler
                val autoComplete = handler.autoComplete
                val isPopupShowing = autoComplete.isPopupShowing
                handler.setPopupShown(isPopupShowing)
                handler.popupShowing = isPopupShowing
            }
        }
    }
}
