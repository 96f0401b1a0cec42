/*
 * Exercises LambdaDispatcher, whose behaviour depends on the number and two values it is built
 * with and on the argument it is invoked with. The cases covered are typeface resolution with its
 * cache, the cache of typeface requests, edit-command log lines, a finished download and a
 * bring-into-view animation's pending delta. Each case asserts the returned value or the side
 * effect on the objects passed in.
 */
package app.dispatch

import android.graphics.Typeface
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.test.core.app.ApplicationProvider
import com.alrolio.jellywave.data.models.DownloadEntity
import com.alrolio.jellywave.data.models.DownloadStatus
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LambdaDispatcherTest {
    @Test
    fun fontsCachesCommandsAndDownloads() {
        // A normal-weight request takes the closest lighter font; one that can't load falls back to the
        // default typeface, which is cached for that font.
        val light = Font(1, FontWeight.W300)
        // Weights 300 and 700 around a 400 request, so the lighter font is the expected pick.
        val bold = Font(2, FontWeight.W700)
        val cache = g1.AsyncTypefaceCache()
        // A font-list adapter on an unconfined scope, so asynchronous loads run inline and the
        // cache is filled before invoke returns.
        val resolver = g1.FontResolver(
            g1.FontListAdapter(cache, CoroutineScope(Dispatchers.Unconfined)),
            g1.FontLoader(ApplicationProvider.getApplicationContext()),
            { Typeface.DEFAULT },
            g1.PlatformAdapter(g1.PlatformTypefaces())
        )
        val request = TypefaceRequest(FontFamily(light, bold), FontWeight.W400, 0, 0)
        // The loader can't load resource 1 here, so the result is the fallback typeface from the
        // lambda passed to the resolver.
        val result = LambdaDispatcher(0, resolver, request).invoke({ _: Any? -> null }) as ImmutableTypefaceResult
        assertSame(Typeface.DEFAULT, result.value)
        // The fallback may sit in either of the cache's two stores, so either lookup passing is
        // enough; the bold font was never tried, so it has no entry.
        assertNotNull(cache.b.get(g1.FontKey(light)) ?: cache.c[g1.FontKey(light)])
        assertNull(cache.b.get(g1.FontKey(bold)))
        // With no family the request resolves through the platform typefaces and must still give a
        // non-null typeface.
        val platform = LambdaDispatcher(0, resolver, TypefaceRequest(null, FontWeight.W700, 0, 0)).invoke({ _: Any? -> null }) as ImmutableTypefaceResult
        assertNotNull(platform.value as Typeface)

        // Cacheable results are kept, others dropped.
        val requests = f3.TypefaceRequestCache()
        LambdaDispatcher(1, requests, request).invoke(ImmutableTypefaceResult("face", true))
        assertEquals("face", (requests.c.get(request) as ImmutableTypefaceResult).value)
        LambdaDispatcher(1, requests, request).invoke(ImmutableTypefaceResult("face", false))
        // A non-cacheable result removes the entry stored before it, not just skips storing.
        assertNull(requests.c.get(request))

        // Edit batch lines mark the failing command and hide the text.
        val commit = CommitTextCommand("abc", 1)
        // The invoked command, equal to the one given at construction, gets the " > " mark; others
        // are indented by three spaces. Only the text's length is printed.
        assertEquals(" > CommitTextCommand(text.length=3, newCursorPosition=1)", LambdaDispatcher(2, commit, null).invoke(commit))
        assertEquals("   DeleteAllCommand()", LambdaDispatcher(2, commit, null).invoke(DeleteAllCommand()))

        // A finished download is marked completed with its full size.
        val total = Ref.LongRef().apply { element = 1000 }
        val done = Ref.LongRef().apply { element = 0 }
        val entity = DownloadEntity("a", "u", "f", "A", DownloadStatus.DOWNLOADING, 0.5f, 500, 900)
        // With total 1000, the entity's 500 of 900 bytes become 1000 bytes, progress 1 and status
        // completed.
        val completed = LambdaDispatcher(14, total, done).invoke(entity) as DownloadEntity
        assertEquals(DownloadStatus.COMPLETED, completed.status)
        assertEquals(1000L, completed.downloadedBytes)
        assertEquals(1f, completed.progress)

        // Accumulated frame deltas are reported once and reset.
        val animation = y.BringIntoViewAnimation().apply { pending = 7f }
        var reported: Any? = null
        // The 7 pending pixels go to the callback once and the animation's pending value returns
        // to 0.
        LambdaDispatcher(27, animation, { value: Any? -> reported = value }).invoke(null)
        assertEquals(7f, reported)
        assertEquals(0f, animation.pending)
    }
}
