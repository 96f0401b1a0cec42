/*
 * Starts the picker activity and polls for up to 10 seconds, idling the main looper and sleeping
 * 20 ms each round, until the empty text becomes visible.
 */
package com.alrolio.jellywave.ui.image_picker

import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The picker binds its layout, loads the (empty) gallery off the main thread and shows the empty text. */
@RunWith(RobolectricTestRunner::class)
class ImagePickerTest {
    @Test
    fun emptyGalleryShowsTheEmptyText() {
        val activity = Robolectric.buildActivity(ImagePickerFullScreen::class.java).setup().get()
        val end = System.currentTimeMillis() + 10_000
        while (activity.binding!!.emptyText.visibility != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The asserts run even after a timeout, so a slow load fails here instead of hanging.
        assertEquals(View.VISIBLE, activity.binding!!.emptyText.visibility)
        assertEquals(0, activity.adapter!!.itemCount)
    }
}
