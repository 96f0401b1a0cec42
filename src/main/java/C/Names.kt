package C

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import app.ui.LambdaWrapper

/** The weight element of rows and columns. */
fun layoutWeight(weight: Float, fill: Boolean): Modifier = WeightModifiers.element(weight, fill)

/** The column measure policy. */
object ColumnPolicies {
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        Layouts.column(arrangement, alignment, composer, changed)
}

/** The row measure policy. */
object RowPolicies {
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        Layouts.row(arrangement, alignment, composer, changed)
}

/** The Box measure policy. */
object BoxPolicies {
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = app.ui.BoxCalls.measurePolicy(alignment, propagateMinConstraints)
}

/** Spacer. */
object Spacers {
    fun spacer(composer: Composer, modifier: Modifier) = Layouts.spacer(modifier, composer, 0)
}

/** Arrangements: a the start, c the top, g the space between, g(dp) a fixed spacing. */
object ArrangementValues {
    val Start: Arrangement.Horizontal = Arrangement.Start
    val Top: Arrangement.Vertical = Arrangement.Top
    val SpaceBetween: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}

/** A composed modifier (kind 1: padding for the navigation bars). */
class s0_2(val kind: Int) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = modifier.navigationBarsPadding()
}

/** Composable content by kind (20: the user's avatar for the user state in arg). */
class o_2(val kind: Int, val arg: Any?) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        LambdaWrapper(20, arg).invoke(composer, changed)
    }
}

