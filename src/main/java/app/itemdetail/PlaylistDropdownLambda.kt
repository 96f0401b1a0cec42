package app.itemdetail

import W.l0_2
import W.m0_2
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import b0.E4_2
import b0.q0_2
import b0.r0_2
import b0.w4_2
import b0.z4
import com.alrolio.jellywave.data.models.items.Item
import g0.Y
import g0.r_2

/**
 * Content lambdas of the playlist selection dropdown. [variant] 0 lists [items] as menu entries,
 * 1 is the dropdown box with its text field and menu, any other value lists the first
 * element of each pair in [items].
 */
class PlaylistDropdownLambda(
    val items: List<*>,
    val selectedItem: Y<*>,
    val expanded: Y<*>,
    val variant: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Takes selectedItem, expanded, items in that order, unlike the primary constructor, and
     * always builds variant 1.
     */
    constructor(selectedItem: Y<*>, expanded: Y<*>, items: List<*>) : this(items, selectedItem, expanded, 1)

    override fun invoke(scope: Any?, rawComposer: Any?, rawChanged: Any?) {
        // Identity marker that each K result below is compared against; a match means a new lambda
        // is built and stored with h0.
        val empty = g0.m_2.a
        when (variant) {
            0 -> {
                val composer = rawComposer as r_2
                val changed = rawChanged as Int
                // Entries are emitted only when N returns true; otherwise Q is called and this
                // pass lists nothing.
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {

                    for (item in items) {

                        val text = o0.d_2.d(
                            -1503437364,
                            ItemLambda(item, 0),
                            composer
                        )

                        val changedItem = composer.h(item)

                        var onClick = composer.K()
                        // Rebuilt and stored when h reports the item changed or K gave back the
                        // marker; otherwise the lambda from an earlier pass is reused.
                        if (changedItem || onClick === empty) {
                            onClick = E.m_2(item, selectedItem, expanded, 10)
                            composer.h0(onClick)
                        }
                        b0.o_2.b(
                            text,
                            onClick as () -> Unit,
                            null,
                            null,
                            false,
                            null,
                            null,
                            composer,
                            6,
                            508
                        )
                    }
                } else {
                    composer.Q()
                }
            }

            1 -> {
                val boxScope = scope as ExposedDropdownMenuBoxScope
                val composer = rawComposer as r_2
                val changed = rawChanged as Int
                // For changed = 0, bit 8 is clear, so f(boxScope) is asked; dirty becomes 4 if it
                // returns true, 2 if not.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (if ((changed and 8) == 0) composer.f(boxScope) else composer.h(boxScope)) 4 else 2)
                } else {
                    changed
                }
                if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
                    // selectedItem must hold an Item or null; any other type makes this cast
                    // throw.
                    val selected = selectedItem.value as Item?
                    var name: String? = selected?.name
                    // A null selection or a null name falls back to the text from m; the else
                    // branch still calls W and p on the composer.
                    if (name == null) {
                        name = V4.d_2.m(composer, 877444948, 2131886601, composer, false)
                    } else {
                        composer.W(877444142)
                        composer.p(false)
                    }
                    val focusedTextColor = r0_2.e(f0.x_2.v, composer)
                    val unfocusedTextColor = r0_2.e(f0.x_2.z, composer)
                    // Disabled colors pass a base token through b with a separate alpha token; the
                    // other states use their token as is.
                    val disabledTextColor = z0.r_2.b(r0_2.e(f0.x_2.f, composer), f0.x_2.g)
                    val errorTextColor = r0_2.e(f0.x_2.q, composer)
                    val containerToken = f0.x_2.c
                    val focusedContainerColor = r0_2.e(containerToken, composer)
                    // All four container states resolve the same token, so they always share one
                    // color.
                    val unfocusedContainerColor = r0_2.e(containerToken, composer)
                    val disabledContainerColor = r0_2.e(containerToken, composer)
                    val errorContainerColor = r0_2.e(containerToken, composer)
                    val cursorColor = r0_2.e(f0.x_2.b, composer)
                    val errorCursorColor = r0_2.e(f0.x_2.p, composer)
                    val selectionColorsLocal = m0_2.a
                    val selectionColors = composer.j(selectionColorsLocal) as l0_2
                    val focusedIndicatorColor = r0_2.e(f0.x_2.u, composer)
                    val unfocusedIndicatorColor = r0_2.e(f0.x_2.a, composer)
                    val disabledIndicatorColor = z0.r_2.b(r0_2.e(f0.x_2.d, composer), f0.x_2.e)
                    val errorIndicatorColor = r0_2.e(f0.x_2.o, composer)
                    val focusedLeadingIconColor = r0_2.e(f0.x_2.x, composer)
                    val unfocusedLeadingIconColor = r0_2.e(f0.x_2.B, composer)
                    val disabledLeadingIconColor = z0.r_2.b(r0_2.e(f0.x_2.i, composer), f0.x_2.j)
                    val errorLeadingIconColor = r0_2.e(f0.x_2.s, composer)
                    val focusedTrailingIconColor = r0_2.e(f0.x_2.y, composer)
                    val unfocusedTrailingIconColor = r0_2.e(f0.x_2.D, composer)
                    val disabledTrailingIconColor = z0.r_2.b(r0_2.e(f0.x_2.m, composer), f0.x_2.n)
                    val errorTrailingIconColor = r0_2.e(f0.x_2.t, composer)
                    val focusedLabelColor = r0_2.e(f0.x_2.w, composer)
                    val unfocusedLabelColor = r0_2.e(f0.x_2.A, composer)
                    val disabledLabelColor = r0_2.e(f0.x_2.h, composer)
                    val errorLabelColor = r0_2.e(f0.x_2.r, composer)
                    val textToken = f0.x_2.C
                    // Placeholder, prefix and suffix colors share textToken, except the disabled
                    // ones, which use disabledToken with disabledAlpha.
                    val focusedPlaceholderColor = r0_2.e(textToken, composer)
                    val unfocusedPlaceholderColor = r0_2.e(textToken, composer)
                    val disabledToken = f0.x_2.k
                    val disabledBaseColor = r0_2.e(disabledToken, composer)
                    val disabledAlpha = f0.x_2.l
                    val disabledPlaceholderColor = z0.r_2.b(disabledBaseColor, disabledAlpha)
                    val errorPlaceholderColor = r0_2.e(textToken, composer)
                    val focusedPrefixColor = r0_2.e(textToken, composer)
                    val unfocusedPrefixColor = r0_2.e(textToken, composer)
                    val disabledPrefixColor = z0.r_2.b(r0_2.e(disabledToken, composer), disabledAlpha)
                    val errorPrefixColor = r0_2.e(textToken, composer)
                    val focusedSuffixColor = r0_2.e(textToken, composer)
                    val unfocusedSuffixColor = r0_2.e(textToken, composer)
                    val disabledSuffixColor = z0.r_2.b(r0_2.e(disabledToken, composer), disabledAlpha)
                    val errorSuffixColor = r0_2.e(textToken, composer)
                    val unspecified = z0.r_2.j
                    // Arguments to a are positional, so moving or dropping one shifts every color
                    // after it into the wrong slot.
                    val colors: w4_2 = z4.c(composer.j(r0_2.a) as q0_2, composer.j(selectionColorsLocal) as l0_2)
                        .a(
                            focusedTextColor, unfocusedTextColor, disabledTextColor, errorTextColor,
                            focusedContainerColor, unfocusedContainerColor, disabledContainerColor,
                            errorContainerColor, cursorColor, errorCursorColor, selectionColors,
                            focusedIndicatorColor, unfocusedIndicatorColor, disabledIndicatorColor,
                            errorIndicatorColor, focusedLeadingIconColor, unfocusedLeadingIconColor,
                            disabledLeadingIconColor, errorLeadingIconColor, focusedTrailingIconColor,
                            unfocusedTrailingIconColor, disabledTrailingIconColor, errorTrailingIconColor,
                            focusedLabelColor, unfocusedLabelColor, disabledLabelColor, errorLabelColor,
                            focusedPlaceholderColor, unfocusedPlaceholderColor, disabledPlaceholderColor,
                            errorPlaceholderColor, unspecified, unspecified, unspecified, unspecified,
                            focusedPrefixColor, unfocusedPrefixColor, disabledPrefixColor, errorPrefixColor,
                            focusedSuffixColor, unfocusedSuffixColor, disabledSuffixColor, errorSuffixColor
                        )
                    val modifier = androidx.compose.foundation.layout.d_2.d(boxScope.b(), 1.0f)
                    var onValueChange = composer.K()
                    // Built once with no key and never rebuilt, unlike the menu entries; it
                    // captures nothing from this pass.
                    if (onValueChange === empty) {
                        onValueChange = c1.z_2(12)
                        composer.h0(onValueChange)
                    }
                    E4_2.a(
                        name, onValueChange as (String) -> Unit, modifier, false, true, null,
                        o0.d_2.d(649557701, b0.l(expanded, 5), composer), null,
                        null, null, 0, 0, null, colors, composer, 805330992
                    )
                    // expanded must hold a non-null Boolean; the cast throws otherwise.
                    val isExpanded = expanded.value as Boolean
                    var onDismissRequest = composer.K()
                    // Built once and stored without a key, so later passes reuse the first lambda
                    // and the expanded it captured.
                    if (onDismissRequest === empty) {
                        onDismissRequest = E.l(expanded, 20)
                        composer.h0(onDismissRequest)
                    }
                    boxScope.a(
                        isExpanded, onDismissRequest as () -> Unit, null, null, false, null, 0L, 0.0f, 0.0f,
                        o0.d_2.d(-907985142, PlaylistDropdownLambda(items, selectedItem, expanded, 0), composer),
                        composer, 48, 6 or ((dirty shl 3) and 0x70)
                    )
                } else {
                    composer.Q()
                }
            }

            else -> {
                val composer = rawComposer as r_2
                val changed = rawChanged as Int
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    val iterator = items.iterator()
                    while (iterator.hasNext()) {
                        // Every element must be a Pair whose first value is a String; anything
                        // else throws here. Only first is used.
                        val label = (iterator.next() as Pair<*, *>).first as String
                        val text = o0.d_2.d(-34671484, e7.f_2(label, 7, 0.toByte()), composer)
                        val changedLabel = composer.f(label)
                        var onClick = composer.K()
                        // Keyed on label through f, so an unchanged label reuses its stored click
                        // lambda.
                        if (changedLabel || onClick === empty) {
                            onClick = E.m_2(label, selectedItem, expanded, 18)
                            composer.h0(onClick)
                        }
                        b0.o_2.b(
                            text,
                            onClick as () -> Unit,
                            null,
                            null,
                            false,
                            null,
                            null,
                            composer,
                            6,
                            508
                        )
                    }
                } else {
                    composer.Q()
                }
            }
        }
    }
}
