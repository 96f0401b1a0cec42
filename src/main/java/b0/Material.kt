@file:OptIn(ExperimentalMaterial3Api::class)

package b0

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import g0.Composables

/** The theme's colours. */
typealias q0_2 = ColorScheme

/** A colour as compiled code passes it: the packed colour value. */
private fun Color.packed(): Long = value.toLong()

/** A packed colour back as a Color; 0 stands for "not given". */
private fun Long.color(): Color = if (this == 0L) Color.Unspecified else Color(toULong())

/** A packed text unit back as a TextUnit (sp or em in the high word, the float bits below); 0 stands for "not given". */
private fun Long.textUnit(): TextUnit = when (this and 0xFF00000000L) {
    0x100000000L -> Float.fromBits(toInt()).sp
    0x200000000L -> Float.fromBits(toInt()).em
    else -> TextUnit.Unspecified
}

/** The current colour scheme ([local]). */
object ColorSchemeLocal {
    val local: CompositionLocal<ColorScheme> get() = SchemeLocals.colors
}

/** The current typography ([local]). */
object TypographyLocal {
    val local: CompositionLocal<Typography> get() = SchemeLocals.typography
}

/** primary. */
val ColorScheme.a: Long get() = primary.packed()

/** primaryContainer. */
val ColorScheme.c: Long get() = primaryContainer.packed()

/** onPrimaryContainer. */
val ColorScheme.d: Long get() = onPrimaryContainer.packed()

/** secondary. */
val ColorScheme.f: Long get() = secondary.packed()

/** onSurface. */
val ColorScheme.q: Long get() = onSurface.packed()

/** onSurfaceVariant. */
val ColorScheme.s: Long get() = onSurfaceVariant.packed()

/** titleMedium. */
val Typography.h: TextStyle get() = titleMedium

/** bodySmall. */
val Typography.l: TextStyle get() = bodySmall

/** labelLarge. */
val Typography.m: TextStyle get() = labelLarge

/** bodyMedium. */
val Typography.k: TextStyle get() = bodyMedium

/** surface. */
val ColorScheme.p: Long get() = surface.packed()

/** error. */
val ColorScheme.w: Long get() = error.packed()

/** Text. */
object TextCalls {
    /**
     * Text with the arguments the app sets; a null, zero or false argument is left to Text's default (softWrap
     * then stays on).
     */
    @Suppress("UNUSED_PARAMETER")
    fun text(
        text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = Composables.run(composer) {
        Text(
            text ?: "",
            modifier ?: Modifier,
            color.color(),
            fontSize.textUnit(),
            fontWeight = fontWeight,
            letterSpacing = letterSpacing.textUnit(),
            textAlign = textAlign,
            lineHeight = lineHeight.textUnit(),
            maxLines = if (maxLines == 0) Int.MAX_VALUE else maxLines,
            minLines = if (minLines == 0) 1 else minLines,
            style = style ?: LocalTextStyle.current
        )
    }
}

/** Icon. */
object IconCalls {
    /** An icon of the vector with its description, modifier and packed tint (0: the content colour). */
    @Suppress("UNUSED_PARAMETER")
    fun icon(icon: ImageVector, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        Composables.run(composer) {
            if (tint == 0L) Icon(icon, description, modifier ?: Modifier)
            else Icon(icon, description, modifier ?: Modifier, tint.color())
        }
}

/** Progress indicators. */
object ProgressCalls {
    /** The linear indicator of the progress; the colours and the rest are left to the defaults. */
    @Suppress("UNUSED_PARAMETER")
    fun linearProgress(progress: Function0<Any?>, modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float,
          drawStopIndicator: Any?, composer: Composer, changed: Int, defaults: Int) = Composables.run(composer) {
        LinearProgressIndicator({ progress() as Float }, modifier ?: Modifier)
    }

    /** The indeterminate circular indicator with its colour and stroke width in dp. */
    @Suppress("UNUSED_PARAMETER")
    fun circularProgress(modifier: Modifier?, color: Long, strokeWidth: Int, trackColor: Long, strokeCap: Int, gapSize: Float,
          composer: Composer, changed: Int, defaults: Int) = Composables.run(composer) {
        CircularProgressIndicator(modifier ?: Modifier, color.color(), strokeWidth.dp)
    }

    /** The indeterminate circular indicator; defaults marks the arguments left to the library (2: colour, 4: stroke width). */
    @Suppress("UNUSED_PARAMETER")
    fun circularProgress(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float,
          composer: Composer, changed: Int, defaults: Int) = Composables.run(composer) {
        CircularProgressIndicator(
            modifier ?: Modifier,
            if (defaults and 2 != 0) ProgressIndicatorDefaults.circularColor else color.color(),
            if (defaults and 4 != 0) ProgressIndicatorDefaults.CircularStrokeWidth else strokeWidth.dp
        )
    }
}

/** Buttons and the snackbar host. */
object ButtonCalls {
    /** An icon button running onClick around the content. */
    @Suppress("UNUSED_PARAMETER")
    fun iconButton(onClick: Function0<Any?>, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?,
          content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int, defaults: Int) =
        Composables.run(composer) {
            @Suppress("UNCHECKED_CAST")
            IconButton({ onClick() }, modifier ?: Modifier, content = content as Any as (@Composable () -> Unit))
        }

    /** A text button running onClick around content. */
    @Suppress("UNUSED_PARAMETER")
    fun textButton(onClick: Function0<Any?>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: Any?,
          content: Function3<RowScope, Composer, Int, Unit>, composer: Composer, changed: Int, defaults: Int) =
        Composables.run(composer) {
            TextButton({ onClick() }, modifier ?: Modifier) { content.invoke(this, currentComposer, 0) }
        }

    /** The snackbar host of the state. */
    @Suppress("UNUSED_PARAMETER")
    fun snackbarHost(state: SnackbarHostState, modifier: Modifier?, snackbar: Function3<SnackbarData, Composer, Int, Unit>?, composer: Composer, changed: Int) =
        Composables.run(composer) {
            SnackbarHost(state, modifier ?: Modifier)
        }

    /** A card of the modifier, shape, colours, elevation and border around the content (a composable lambda); null leaves the default. */
    @Suppress("UNUSED_PARAMETER")
    fun card(modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, border: BorderStroke?,
          content: Any, composer: Composer, changed: Int, defaults: Int) = Composables.run(composer) {
        val block = content as ComposableLambda
        Card(
            modifier ?: Modifier, shape ?: CardDefaults.shape, colors ?: CardDefaults.cardColors(),
            elevation ?: CardDefaults.cardElevation(), border
        ) { block(this, currentComposer, 0) }
    }

    /** The card colours with the packed container colour. */
    @Suppress("UNUSED_PARAMETER")
    fun cardColors(containerColor: Long, composer: Composer, changed: Int): CardColors {
        var colors: CardColors? = null
        Composables.run(composer) { colors = CardDefaults.cardColors(containerColor = containerColor.color()) }
        return colors!!
    }
}

/** Menu items. */
object MenuCalls {
    /** A dropdown menu item with its text, click and leading icon. */
    @Suppress("UNUSED_PARAMETER")
    fun dropdownMenuItem(text: Function2<Composer, Int, Any?>, onClick: Function0<Any?>, modifier: Modifier?, leadingIcon: Function2<Composer, Int, Any?>?,
          enabled: Boolean, colors: Any?, contentPadding: Any?, composer: Composer, changed: Int, defaults: Int) =
        Composables.run(composer) {
            DropdownMenuItem(
                text = { text.invoke(currentComposer, 0) },
                onClick = { onClick() },
                modifier = modifier ?: Modifier,
                leadingIcon = leadingIcon?.let { icon -> { icon.invoke(currentComposer, 0) } }
            )
        }
}

/** A piece of material content that draws itself in the composer. */
interface Q1_2 {
    fun a(changed: Int, composer: Composer)
}

/** Whether the sheet skips its half-expanded state. */
val SheetState.a: Boolean get() = SheetBridge.skipPartiallyExpanded(this)

/** The sheet's anchored state: h is its current value. */
val SheetState.d: SheetAnchors get() = SheetAnchors(this)

/** A sheet's anchored state, as far as the anchors read it. */
class SheetAnchors(val sheet: SheetState) {
    /** Whether the sheet may move to a value: the app's sheets confirm every change. */
    val d: (SheetValue) -> Boolean = { true }

    val h: State<SheetValue> = object : State<SheetValue> {
        override val value: SheetValue get() = sheet.currentValue
    }
}
