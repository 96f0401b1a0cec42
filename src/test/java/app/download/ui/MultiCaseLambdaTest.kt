/*
 * Drives four MultiCaseLambda instances by calling invoke directly, each built from a different
 * argument list. They are a refused file pick, a drag handler fed from a channel, a disposable
 * effect that registers an activity-result launcher, and a lazy-list content block for downloads.
 * State goes in as mutable states and Ref holders, which the assertions read back after each call.
 */
package app.download.ui

import android.net.Uri
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityOptionsCompat
import androidx.test.core.app.ApplicationProvider
import app.oblevik.UploadErrorState
import com.alrolio.jellywave.data.models.DownloadEntity
import com.alrolio.jellywave.data.models.DownloadStatus
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MultiCaseLambdaTest {
    /**
     * Packs two floats into one Long, with x's raw bits in the upper 32 and y's in the lower 32.
     * The mask stops a negative y, whose sign bit is set, from being sign-extended over x's half.
     * offset(0f, 3f), for example, has an all-zero upper half.
     */
    private fun offset(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    @Test
    fun pickedFilesDragsLaunchersAndDownloadRows() {
        // An audio pick whose name can't be read has no extension and is refused with the formats listed.
        val uri = mutableStateOf<Any?>("old")
        val name = mutableStateOf<Any?>("old.mp3")
        val upload = mutableStateOf<Any?>(null)
        val formats = listOf("mp3", "m4a")
        val pick = MultiCaseLambda(ApplicationProvider.getApplicationContext(), formats, uri, name, upload, 8)
        // No content provider answers this Uri, so no display name can be read. The pick then
        // clears the Uri state, empties the name and stores an error that lists m4a as aac/m4a.
        pick.invoke(Uri.parse("content://nowhere/1"))
        assertNull(uri.value)
        assertEquals("", name.value)
        assertEquals(UploadErrorState("Invalid file type \".\". Supported formats: mp3, aac/m4a"), upload.value)

        // A waiting drag is merged into the pending one and scrolled; no waiting drag changes nothing.
        val channel = Channel<Any?>(Channel.UNLIMITED)
        channel.trySend(y.DragDelta(offset(0f, 3f)))
        val pending = Ref.ObjectRef<Any?>().apply { element = y.DragDelta(offset(0f, 2f)) }
        val consumed = Ref.FloatRef()
        val mismatch = Ref.BooleanRef()
        val logic = y.DragScroller(Orientation.Vertical, ScrollableState { it })
        val drag = MultiCaseLambda(P3.DragEventQueue(channel), pending, consumed, logic, mismatch)
        // ScrollableState { it } consumes every delta it is given, and the asserted 5f equals the
        // 2 pending plus the 3 waiting in the channel.
        assertEquals(true, drag.invoke(5f))
        assertEquals(5f, consumed.element)
        assertFalse(mismatch.element)
        assertEquals(false, drag.invoke(5f))

        // A registered launcher is kept in the holder and unregistered when the effect ends.
        var launched = -1
        val registry = object : ActivityResultRegistry() {
            // Records the request code instead of starting anything, so the test can hand a result
            // back through dispatchResult under that code.
            override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
                launched = requestCode
            }
        }
        val holder = e.LauncherHolder()
        var result: Any? = null
        val onResult = mutableStateOf<Any?>({ r: Any? -> result = r })
        @Suppress("UNCHECKED_CAST")
        val contract = ActivityResultContracts.GetContent() as ActivityResultContract<Any?, Any?>
        val effect = MultiCaseLambda(holder, registry, "key", contract, onResult, 3).invoke(DisposableEffectScope())
        holder.a!!.launch("audio/*")
        registry.dispatchResult(launched, "picked")
        assertEquals("picked", result)
        (effect as DisposableEffectResult).dispose()
        // Launching after dispose throws because the registry no longer holds the launcher's key;
        // runCatching turns that throw into a failure.
        assertTrue(runCatching { holder.a!!.launch("audio/*") }.isFailure)

        // The video tab lists every download, keyed by id.
        val downloads = arrayListOf(
            DownloadEntity("a", "u", "f", "A", DownloadStatus.COMPLETED, 1f, 1, 1, 0, null, emptyList()),
            DownloadEntity("b", "u", "f", "B", DownloadStatus.PAUSED, 0.5f, 1, 2, 0, null, emptyList())
        )
        val list = E.LazyListIntervals { }
        MultiCaseLambda(null, downloads, mutableIntStateOf(0), null, null, 5).invoke(list)
        // One interval covers both entities, and its key function maps index 1 to the second
        // entity's id.
        assertEquals(2, list.intervals.single().count)
        assertEquals("b", list.intervals.single().key!!(1))
    }
}
