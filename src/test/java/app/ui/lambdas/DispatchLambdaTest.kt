package app.ui.lambdas

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.unit.Constraints
import app.animation.AnimatedFloat
import app.geometry.SizeBox
import app.input.ActionTarget
import app.lazygrid.SpanProvider
import app.material.ClickHandler
import app.runtime.RecomposerCore
import app.runtime.RecomposerState
import app.saveable.SaveableHolder
import app.sheet.SheetScope
import app.support.GridSlots
import app.unit.ConstraintsBox
import androidx.compose.runtime.DisposableEffectResult
import java.util.concurrent.CancellationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DispatchLambdaTest {
    private fun pack(width: Float, height: Float) = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)

    @Test
    fun gridLinesKeysSheetsSemanticsSizesAndShutdown() {
        // A grid line of spans 1 and 2 in 100 px slots with 10 px spacing.
        val spans = SpanProvider(listOf(1, 2, 1), 3)
        val slots = GridSlots(intArrayOf(100, 100, 100), 10, spans)
        assertEquals(
            listOf(0 to ConstraintsBox(Constraints.fixedWidth(100)), 1 to ConstraintsBox(Constraints.fixedWidth(210))),
            DispatchLambda(4, spans, slots).invoke(0)
        )

        // A saveable key is active while its effect lasts.
        val holder = SaveableHolder(null, emptyMap<Any, Any>(), { true })
        val effect = DispatchLambda(6, holder, "row").invoke(null) as DisposableEffectResult
        assertTrue("row" in holder.activeKeys)
        effect.dispose()
        assertFalse("row" in holder.activeKeys)

        // A sheet closes after its action only when its check allows it.
        var closed = 0
        var ran = 0
        val sheet = SheetScope { closed++ }
        DispatchLambda(15, { ran++ }, { false }).invoke(sheet)
        DispatchLambda(15, { ran++ }, null).invoke(sheet)
        assertEquals(2, ran)
        assertEquals(1, closed)

        // A menu anchor is a dropdown list whose click focuses it and toggles the menu.
        var focused = false
        var toggled = false
        val config = SemanticsConfiguration()
        DispatchLambda(16, ClickHandler { toggled = true }, ActionTarget { focused = true }).invoke(config)
        assertEquals(Role.DropdownList, config[SemanticsProperties.Role])
        assertEquals(true, config[SemanticsActions.OnClick].action!!.invoke())
        assertTrue(focused && toggled)

        // A label's size follows the animation's scale and is written only when it changes.
        val sizeState = mutableStateOf<Any?>(SizeBox(0L))
        DispatchLambda(25, AnimatedFloat(mutableStateOf(0.5f)), sizeState).invoke(SizeBox(pack(100f, 40f)))
        assertEquals(pack(50f, 20f), (sizeState.value as SizeBox).packed)
        val written = sizeState.value
        DispatchLambda(25, AnimatedFloat(mutableStateOf(0.5f)), sizeState).invoke(SizeBox(pack(100f, 40f)))
        assertSame(written, sizeState.value)

        // Shutting down keeps the cause, adds a real error to it and drops a cancellation.
        val core = RecomposerCore()
        val cause = IllegalStateException("closed")
        DispatchLambda(99, core, cause).invoke(CancellationException())
        assertEquals(0, cause.suppressed.size)
        val error = IllegalArgumentException("failed")
        DispatchLambda(99, core, cause).invoke(error)
        assertSame(error, cause.suppressed.single())
        assertSame(cause, core.closeCause)
        assertEquals(RecomposerState.ShutDown, core.stateFlow.flow.value)
    }
}
