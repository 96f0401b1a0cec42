/*
 * Checks one helper class's span arithmetic, intent-receiver lifecycle and range updates, then the
 * PaintWrapper class, built over a platform paint and over a saved bundle. Each part asserts
 * concrete results, so a changed mapping or rounding rule fails here at once.
 */
package app.compat

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BlendMode
import android.graphics.Paint
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.runner.PaintWrapper
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReceiverMenuHelperTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * A helper whose spans are 2, 2 and 1 wide in a grid of 3, and which counts its resets so that
     * the broadcast's effect can be checked.
     */
    private class Helper(delegate: j.ActivityDelegate) : ReceiverMenuHelper(delegate) {
        var resets = 0
        val sizes = intArrayOf(2, 2, 1)
        // The count starts at 0, so exactly one delivered broadcast must raise it to 1.
        override fun onReset() { resets++ }
        override fun getSpanIndices(position: Int) = IntArray(0)
        override fun getSpanArray(position: Int): IntArray? = null
        override fun getSpanSize(index: Int) = sizes[index]
        override fun getSpanCount() = 3
        override fun createIntentFilter() = IntentFilter("app.test.TIME")
    }

    @Test
    fun spansRangesReceiversAndPaint() {
        val helper = Helper(j.ActivityDelegate(context))
        // For this layout the helper must report 1 for countWrappedRows(2, 3) and 2 for
        // leadingOffset(2, 3).
        assertEquals(1, helper.countWrappedRows(2, 3))
        assertEquals(2, helper.leadingOffset(2, 3))
        helper.registerIntentReceiver()
        context.sendBroadcast(Intent("app.test.TIME"))
        // Robolectric delivers a sent broadcast only when the main looper runs, so without this
        // idle the reset count would still be 0.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, helper.resets)
        helper.unregisterReceiver()
        // After unregistering, the helper must hold no primary reference.
        assertNull(helper.primary)

        val ranges = object : ReceiverMenuHelper(1) {
            override fun onReset() {}
            override fun getSpanIndices(position: Int) = IntArray(0)
            override fun getSpanArray(position: Int): IntArray? = null
            override fun getSpanSize(index: Int) = 1
            override fun getSpanCount() = 1
            override fun createIntentFilter() = IntentFilter()
        }
        // A non-empty range comes back as its two ends; an empty one, whose start equals its end,
        // gives null.
        assertArrayEquals(intArrayOf(2, 5), ranges.updateRange(2, 5))
        assertNull(ranges.updateRange(3, 3))

        val paint = Paint()
        val wrapper = PaintWrapper(paint)
        wrapper.setStrokeCap2(1)
        assertEquals(1, wrapper.strokeCapIndex)
        wrapper.setBlendMode(12)
        assertEquals(BlendMode.PLUS, paint.blendMode)
        wrapper.setAlpha2(0.5f)
        // 0.5 × 255 is 127.5, and the expected 128 means the alpha rounds rather than truncates.
        assertEquals(128, paint.alpha)
        // The colour sits in the high 32 bits of the packed value, as in a Compose colour, and
        // comes out as the plain ARGB int.
        wrapper.setColor2(0xFF00FF00L shl 32)
        assertEquals(0xFF00FF00.toInt(), paint.color)

        // Built from a bundle with these four entries, the wrapper's paint reads the id and its
        // blendMode reads the destination id.
        val saved = PaintWrapper(bundleOf("nav-entry-state:id" to "e1", "nav-entry-state:destination-id" to 7,
            "nav-entry-state:args" to bundleOf(), "nav-entry-state:saved-state" to bundleOf()))
        assertEquals("e1", saved.paint)
        assertEquals(7, saved.blendMode)
        // An empty bundle must make the constructor throw IllegalArgumentException and nothing
        // else.
        assertEquals(IllegalArgumentException::class.java, runCatching { PaintWrapper(bundleOf()) }.exceptionOrNull()?.javaClass)
    }
}
