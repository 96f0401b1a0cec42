/*
 * Exercises RunnableTask, whose first argument selects what run does with the object passed
 * second. Case 26 checks a socket client's preconditions before connecting, case 7 takes a
 * service's lock, case 5 fires a playback timeout, case 9 releases a subscription, case 12 counts
 * down a task and case 27 advances spring animations by one frame. Each case is checked through
 * the state its target exposes afterward: log lines, flags, lists and the animation set.
 */
package app.runner

import android.content.Context
import android.net.ConnectivityManager
import android.animation.ValueAnimator
import androidx.test.core.app.ApplicationProvider
import app.push.ConnectionState
import app.push.WebSocketThread
import com.alrolio.jellywave.App
import com.alrolio.jellywave.player.music.MusicPlayerService
import listener.SocketListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import playerui.PlaybackScreen
import playerui.PlaybackTimer
import registry.Subscription
import springs.Spring
import springs.SpringMotion
import sync.CountdownTask

@RunWith(RobolectricTestRunner::class)
class RunnableTaskTest {
    @Test
    fun reconnectWaitsForTheNetworkAndAToken() {
        val client = WebSocketThread(SocketListener())
        App.apiKey = ""
        // With an empty key the first run logs "initial token is empty". The second run sees
        // capabilities with no transports and logs "no internet". Neither run moves the client out
        // of the INITIAL state.
        RunnableTask(26, client).run()
        val manager = ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(ConnectivityManager::class.java)!!
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance())
        RunnableTask(26, client).run()
        val logs = ShadowLog.getLogsForTag(client.logTag).map { it.msg }
        assertEquals(listOf("initial token is empty", "no internet"), logs.takeLast(2))
        assertEquals(ConnectionState.INITIAL, client.state)
    }

    @Test
    fun serviceLockTimerSubscriptionAndCountdown() {
        val service = MusicPlayerService()
        val waiter = Thread(RunnableTask(7, service))
        synchronized(service.lock) {
            waiter.start()
            // While this thread holds the lock the task cannot finish, so the waiter is still
            // alive after 200 ms; leaving the synchronized block lets it complete.
            waiter.join(200)
            assertTrue(waiter.isAlive)
        }
        waiter.join(2000)
        assertFalse(waiter.isAlive)

        val screen = PlaybackScreen()
        // With 300000 ms elapsed, the task marks the screen's timeout and resets the elapsed time
        // to 0.
        val timer = PlaybackTimer(PlaybackTimer.Host(screen)).apply { elapsedMs = 300000L }
        RunnableTask(5, timer).run()
        assertTrue(screen.timeoutReached)
        assertEquals(0L, timer.elapsedMs)

        val owner = Subscription.Owner()
        val released = ArrayList<Any?>()
        val subscription = Subscription(owner, "v") { released.add(it) }
        owner.subscriptions.add(subscription)
        RunnableTask(9, subscription).run()
        // A second run on the same subscription releases nothing more: the value is handed over
        // once and the owner's list is left empty.
        RunnableTask(9, subscription).run()
        assertEquals(listOf<Any?>("v"), released)
        assertTrue(owner.subscriptions.isEmpty())

        val countdown = CountdownTask(2)
        RunnableTask(12, countdown).run()
        assertFalse(countdown.completed)
        RunnableTask(12, countdown).run()
        assertTrue(countdown.completed)
    }

    @Test
    fun springFrameStartsThenEndsAnAnimation() {
        val scheduler = SpringMotion.scheduler()
        val values = ArrayList<Float>()
        val motion = SpringMotion(Spring(10.0, 1500.0, 0.5)) { values.add(it) }.apply { value = 2f; running = true }
        scheduler.animations.add(motion)
        scheduler.scaleListenerHolder.listener = ValueAnimator.DurationScaleChangeListener { scheduler.durationScale = it }
        RunnableTask(27, scheduler).run()
        assertEquals(listOf(2f), values)
        motion.endRequested = true
        // After endRequested, the next frame emits 10f as its last value, stops the motion,
        // empties the scheduler's animation list and clears the duration-scale listener.
        RunnableTask(27, scheduler).run()
        assertEquals(10f, values.last())
        assertFalse(motion.running)
        assertTrue(scheduler.animations.isEmpty())
        assertEquals(null, scheduler.scaleListenerHolder.listener)
    }
}
