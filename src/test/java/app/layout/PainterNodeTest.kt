package app.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.PixelMap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The painter node sizes its content from the painter's intrinsic size and draws it scaled and aligned. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PainterNodeTest {
    @get:Rule
    val compose = createComposeRule()

    /** A red painter 20 by 10 pixels large. */
    private val wideRed = object : Painter() {
        override val intrinsicSize = Size(20f, 10f)
        override fun DrawScope.onDraw() = drawRect(Color.Red)
    }

    @Test
    fun sizesFromThePainterAndDrawsAligned() {
        compose.setContent {
            Box {
                PainterImage.showPainter(object : ContentScope {}, Modifier.testTag("wide"), wideRed, "wide", Alignment.Center, ContentScale.Fit, 1f, false)
            }
        }
        // Loose constraints: the content takes the painter's own size.
        assertEquals(IntSize(20, 10), compose.onNodeWithTag("wide").fetchSemanticsNode().size)

        // In a 100 by 100 square the painter is fitted to 100 by 50 and centred, leaving bands above and below.
        val fitted = drawNode(wideRed)
        assertEquals(Color.Red, fitted[50, 50])
        assertEquals(Color.Transparent, fitted[50, 10])
        // A colour painter has no intrinsic size, so it fills the square.
        assertEquals(Color.Blue, drawNode(ColorPainter(Color.Blue))[2, 97])
    }

    /** The pixels of a 100 by 100 image that a node with [painter] (fit, centred) has drawn into. */
    private fun drawNode(painter: Painter): PixelMap {
        val node = PainterModifierNode()
        node.painter = painter
        node.alignment = Alignment.Center
        node.contentScale = ContentScale.Fit
        node.alpha = 1f
        val image = ImageBitmap(100, 100)
        CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, Canvas(image), Size(100f, 100f)) {
            val scope = this
            val content = object : ContentDrawScope, DrawScope by scope {
                override fun drawContent() {}
            }
            with(node) { content.draw() }
        }
        return image.toPixelMap()
    }
}
