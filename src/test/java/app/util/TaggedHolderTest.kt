/*
 * TaggedHolder takes a different role depending on its constructor arguments. Each test sets up
 * one role through the holder's firstRef and secondRef fields or through a context: event
 * serialization, a cached map snapshot, string lookup by resource name, a playback wake lock, text
 * editing and result callbacks. The preferences test writes its file with commit, which finishes
 * before the delete runs.
 */
package app.util

import android.app.Application
import android.content.Context
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.test.core.app.ApplicationProvider
import app.prefs.deletePreferences
import app.state.StatusResult
import callbacks.ResultCallback
import com.google.android.gms.common.api.Status
import editing.EditBuffer
import input.EditCommand
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPowerManager

/** The roles of TaggedHolder, and deleting a preferences file. */
@RunWith(RobolectricTestRunner::class)
class TaggedHolderTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun encodesEventsCachesMapsAndReadsStrings() {
        val bytes = TaggedHolder(0).serialize(EventRecord("urn:a", "v1", 3000L, 7L, byteArrayOf(9, 8)))
        val input = DataInputStream(ByteArrayInputStream(bytes))
        // The first 9 bytes are the two strings, each ended by a zero byte: 5 for urn:a plus 1,
        // then 2 for v1 plus 1. The two longs and the remaining payload bytes follow in that
        // order.
        assertEquals("urn:a\u0000v1\u0000", String(ByteArray(9).also { input.readFully(it) }))
        assertEquals(3000L, input.readLong())
        assertEquals(7L, input.readLong())
        assertArrayEquals(byteArrayOf(9, 8), input.readBytes())

        val cached = TaggedHolder(12)
        @Suppress("UNCHECKED_CAST")
        (cached.firstRef as HashMap<Any?, Any?>)["k"] = 1
        val snapshot = cached.snapshotMap()
        @Suppress("UNCHECKED_CAST")
        (cached.firstRef as HashMap<Any?, Any?>)["k"] = 2
        // snapshotMap keeps returning its first result after the map changes, and that result
        // still holds the old value 1, so it is a copy taken once.
        assertSame(snapshot, cached.snapshotMap())
        assertEquals(1, snapshot["k"])

        val strings = TaggedHolder(context, 0)
        assertEquals("JellyWave", strings.getStringByName("app_name"))
        assertNull(strings.getStringByName("no_such_string"))
    }

    @Test
    fun wakeLockFollowsPlayback() {
        // Acquiring a wake lock needs this permission, so it is granted before the holder is
        // created.
        shadowOf(context).grantPermissions("android.permission.WAKE_LOCK")
        val holder = TaggedHolder(context, 9)
        TaggedHolder.updateWakeLock(holder, isPlaying = true, enabled = true)
        val lock = ShadowPowerManager.getLatestWakeLock()
        assertTrue(lock.isHeld)
        TaggedHolder.updateWakeLock(holder, isPlaying = false, enabled = true)
        assertFalse(lock.isHeld)
    }

    @Test
    fun editsKeepSelectionDirectionAndNotifyCallbacks() {
        val holder = TaggedHolder(5, false)
        // The selection runs backwards, from 5 to 1, while the buffer holds it forwards. After the
        // command selects 2 to 4, the result is TextRange(4, 2), which keeps the backward
        // direction.
        holder.firstRef = TextFieldValue("hello", TextRange(5, 1))
        holder.secondRef = EditBuffer("hello", 1, 5)
        val select = EditCommand { it.selectionStart = 2; it.selectionEnd = 4 }
        val edited = holder.applyEditCommands(listOf(select))
        assertEquals("hello", edited.text)
        assertEquals(TextRange(4, 2), edited.selection)
        val failing = EditCommand { throw IllegalStateException("bad") }
        val message = runCatching { holder.applyEditCommands(listOf(select, failing)) }.exceptionOrNull()!!.message!!
        // When a command throws, the reported message ends with a line that marks the failing
        // command.
        assertTrue(message, message.endsWith("\n> $failing"))

        val callbacks = TaggedHolder(4)
        val results = ArrayList<StatusResult>()
        @Suppress("UNCHECKED_CAST")
        (callbacks.secondRef as MutableMap<Any?, Any?>)[ResultCallback { results.add(it) }] = false
        // The callback stored with false is not called for false, and it receives the status once
        // for true.
        callbacks.notifyCallbacks(false, Status(0))
        assertTrue(results.isEmpty())
        callbacks.notifyCallbacks(true, Status(0))
        assertEquals(0, results.single().status.statusCode)
        // A callback in the first map is notified too, and then the second map's.
        val first = ResultCallback { results.add(it) }
        @Suppress("UNCHECKED_CAST")
        (callbacks.firstRef as MutableMap<Any?, Any?>)[first] = true
        callbacks.notifyCallbacks(true, Status(7))
        assertEquals(listOf(0, 7, 7), results.map { it.status.statusCode })
    }

    @Test
    fun deletesPreferences() {
        context.getSharedPreferences("x7", Context.MODE_PRIVATE).edit().putString("k", "v").commit()
        assertTrue(deletePreferences(context, "x7"))
        assertFalse(context.getSharedPreferences("x7", Context.MODE_PRIVATE).contains("k"))
    }
}
