/*
 * Checks the two roles of LayerLambda on one GestureNode: role 0 copies the node's scale of 2 and
 * its pan offsets into a graphics layer, and role 1 accepts a key event only while the node is
 * enabled and its required modifier is met.
 */
package app.ui.lambdas

import android.view.KeyEvent
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LayerLambdaTest {
    @Test
    fun layerFollowsTheZoomAndKeysNeedTheModifier() {
        val node = GestureNode(GestureTransform(2f), true, WheelZoomModifier.Ctrl) {}
        // snapTo suspends, so the offsets are set inside runBlocking before the layer is filled.
        runBlocking {
            node.transform.offsetX.snapTo(10f)
            node.transform.offsetY.snapTo(-5f)
        }
        val layer = GraphicsLayerScope()
        LayerLambda(node, 0).invoke(layer)
        assertEquals(2f, layer.scaleX)
        assertEquals(2f, layer.scaleY)
        assertEquals(10f, layer.translationX)
        assertEquals(-5f, layer.translationY)

        // Both events press A, and only the first carries the Ctrl meta state.
        val ctrl = KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 0, KeyEvent.META_CTRL_ON)
        val plain = KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 0, 0)
        assertEquals(true, LayerLambda(node, 1).invoke(ctrl))
        assertEquals(false, LayerLambda(node, 1).invoke(plain))
        node.requiredModifier = WheelZoomModifier.Enabled
        assertEquals(true, LayerLambda(node, 1).invoke(plain))
        node.enabled = false
        assertEquals(false, LayerLambda(node, 1).invoke(plain))
    }
}
