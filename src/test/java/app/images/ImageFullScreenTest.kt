/*
 * Renders the full-screen image composable on its own and performs a two-finger spread on the node
 * described as Backdrop. It then checks that the node is still there afterwards.
 */
package app.images

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.pinch
import androidx.navigation.compose.rememberNavController
import app.api.ApiConfig
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The full-screen image is shown with the zoom modifier, which takes a pinch. */
@RunWith(RobolectricTestRunner::class)
class ImageFullScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun imageTakesAPinch() {
        ApiConfig.baseUrl = "http://127.0.0.1:9"
        compose.setContent { ImageFullScreen(rememberNavController(), "mov1", "Backdrop", null) }
        compose.onNodeWithContentDescription("Backdrop").performTouchInput {
            // Each finger starts 10px from the centre and ends 100px from it, on opposite sides,
            // so the gap between them grows from 20 to 200px.
            pinch(center - Offset(10f, 0f), center - Offset(100f, 0f), center + Offset(10f, 0f), center + Offset(100f, 0f))
        }
        compose.waitForIdle()
        compose.onNodeWithContentDescription("Backdrop").assertExists()
    }
}
