/*
 * Exercises the compat widgets under Robolectric: the seek bar draws its tick drawable once per
 * step, and the cascading popup wires its list to itself and relays hover events to a pointer
 * listener. The dropdown helper takes the spinner's popup, and a drop event reaches a view's
 * receive-content listener through DragAndDropHelper.
 */
package app.widget.compat

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.view.DragEvent
import android.widget.TextView
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import org.robolectric.Robolectric
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.MenuItemHoverListener
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CompatWidgetsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun seekBarDrawsOneTickMarkPerStep() {
        val seekBar = AppCompatSeekBar(context, null)
        var draws = 0
        val tick = object : ColorDrawable() {
            override fun draw(canvas: Canvas) { draws++ }
        }
        seekBar.tintHelper.thumb = tick
        seekBar.max = 4
        // Layout gives the bar its 300 x 40 size before it is drawn.
        seekBar.layout(0, 0, 300, 40)
        seekBar.draw(Canvas(Bitmap.createBitmap(300, 40, Bitmap.Config.ARGB_8888)))
        // A max of 4 means steps 0 to 4, hence 5 draws of the tick.
        assertEquals(5, draws)
        // A ColorDrawable has no intrinsic size, and the tick ends up with a 2 x 2 box centred on
        // the origin.
        assertEquals(Rect(-1, -1, 1, 1), tick.bounds)
    }

    @Test
    fun cascadingPopupForwardsHoverAndDropdownGivesItsPopup() {
        val window = CascadingMenuPopupWindow(context, null, 0)
        val list = window.createListView(context, true) as CascadingListMenuView
        // The list that the window creates reports hover events back to that window.
        assertSame(window, list.hoverListener)
        assertEquals(22, list.submenuKeyCode)
        val seen = ArrayList<String>()
        window.pointerListener = object : MenuItemHoverListener {
            override fun onItemHoverEnter(menu: MenuBuilder, item: MenuItem) { seen.add("enter " + item.title) }
            override fun onItemHoverExit(menu: MenuBuilder, item: MenuItem) { seen.add("exit " + item.title) }
        }
        val menu = MenuBuilder(context)
        val item = menu.add("One")
        // The window passes each hover call on to pointerListener in the order it receives them.
        window.onItemHoverEnter(menu, item)
        window.onItemHoverExit(menu, item)
        assertEquals(listOf("enter One", "exit One"), seen)

        val spinner = DropdownSpinner(context)
        val helper = DropdownTextViewHelper(spinner, spinner, spinner.popup)
        assertSame(spinner.popup, helper.popup)
        // A fresh spinner's internal popup is not showing.
        assertTrue(!spinner.internalPopup.isDropdownShowing())
    }

    @Test
    fun dropHandsTheClipToTheView() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = TextView(activity)
        val received = ArrayList<ContentInfoCompat>()
        ViewCompat.setOnReceiveContentListener(view, arrayOf("text/*")) { _, payload -> received.add(payload); null }
        val clip = ClipData.newPlainText("label", "dropped")
        // The platform's full obtain() is hidden and differs between builds: fill its parameters by type.
        val obtain = DragEvent::class.java.declaredMethods.filter { it.name == "obtain" }.maxBy { it.parameterCount }
        // Index 0 gets the action. Other parameters get zero, false, the clip or its description
        // according to their type, and null otherwise.
        val args = obtain.parameterTypes.mapIndexed { i, type ->
            when {
                i == 0 -> DragEvent.ACTION_DROP
                type == Float::class.javaPrimitiveType -> 0f
                type == Int::class.javaPrimitiveType -> 0
                type == Boolean::class.javaPrimitiveType -> false
                type == ClipData::class.java -> clip
                type == android.content.ClipDescription::class.java -> clip.description
                else -> null
            }
        }
        val event = obtain.invoke(null, *args.toTypedArray()) as DragEvent
        // handleDragOnView returns true once the dropped clip reaches the listener, which sees it
        // tagged as coming from drag and drop.
        assertTrue(DragAndDropHelper.handleDragOnView(event, view, activity))
        assertEquals(ContentInfoCompat.SOURCE_DRAG_AND_DROP, received.single().source)
        assertEquals("dropped", received.single().clip.getItemAt(0).text)
    }
}
