/*
 * ItemsScreenLambda is a two-argument function used as a composable lambda, taking a Composer and
 * a changed value. invoke chooses a branch by kind and casts the stored target and four arguments
 * to the types that branch needs. Kinds 0, 1 and above 3 pass those values on to other composables
 * with fixed flags. Kind 2 builds a box tree directly through the Composer: a root box holds one
 * network-state body and then an optional busy overlay, with each node and group opened and closed
 * in matching pairs. Kind 3 draws a card around a remembered content lambda. All fields are set
 * once, so each instance always runs the same branch.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.runtime.InternalComposeApi::class)

package app.items.screen

import androidx.compose.foundation.layout.PaddingValues
import C.RowPolicies
import C.ColumnPolicies
import E.SetTrueClick
import androidx.navigation.NavHostController
import H7.MiscHelpers
import H7.u_2
import L.SetStateLambda
import R0.ComposeUiNodes
import app.player2.MusicPlayerViewModel
import android.os.Parcelable
import C.layoutWeight as LayoutWeightElement
import b0.TextCalls
import b0.ProgressCalls
import androidx.compose.material3.Typography
import b0.TypographyLocal
import b0.b1_2
import b0.q0_2
import androidx.compose.material3.SheetState
import b0.ColorSchemeLocal
import b0.k
import b0.l
import b0.p
import b0.s
import b0.w
import com.alrolio.jellywave.data.models.items.Item
import com.alrolio.jellywave.data.models.items.Items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer
import g0.shouldRunBody
import g0.endNodeOrReplaceGroup
import proxy.g_2
import proxy.ItemsListBuilderState
import s0.Modifiers
import app.widget.compat.NetworkState.Success
import app.widget.compat.NetworkState
import u7.a
import u7.b

/**
 * Composable lambda shared by several screens; [kind] selects which body runs.
 */
class ItemsScreenLambda : Function2<Any?, Any?, Any?> {
    /**
     * Each branch casts target and the four arguments to fixed types, so a mismatched kind fails
     * with ClassCastException. target is a NavHostController for kind 0 and for any kind above 3, a SheetState for kind
     * 1, a State<Any?> for kind 2 and an Item for kind 3.
     */
    val kind: Int
    /**
     * Held as Any? so that one class can serve every kind; each branch casts target back to the
     * one type it expects before using it.
     */
    val target: Any?
    val firstArg: Any?
    val secondArg: Any?
    val thirdArg: Any?
    val fourthArg: Any?

    constructor(owner: NavHostController, first: Any?, second: Any?, third: Any?, fourth: Any?, flags: Int, kind: Int) {
        // This overload types target as NavHostController. That suits kind 0 and every kind above
        // 3, whose branches cast target back to NavHostController. Kinds 1, 2 and 3 cast target to
        // SheetState, State and Item, so those kinds need one of the other constructors.
        this.kind = kind
        target = owner
        firstArg = first
        secondArg = second
        thirdArg = third
        fourthArg = fourth
    }

    /**
     * Every kind returns Unit. changed is read only by kinds 2 and 3.
     */
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        // Dispatch looks at kind alone. No argument is checked before its branch casts it, so a
        // value of the wrong type surfaces only when invoke runs.
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                // The flags come from the fixed constant 49 and not from the changed argument, so
                // every call passes appNavHost the same flag value.
                val updatedFlags = g0.RuntimeCalls.updateChangedFlags(49)
                // Arguments keep constructor order: firstArg must be PaddingValues, secondArg a
                // String, thirdArg a MusicPlayerViewModel and fourthArg a Modifier, and
                // composerArg must be a Composer.
                MiscHelpers.appNavHost(
                    target as NavHostController, firstArg as PaddingValues, secondArg as String, thirdArg as MusicPlayerViewModel,
                    fourthArg as androidx.compose.ui.Modifier, composer, updatedFlags
                )
                return Unit
            }
            1 -> {
                val composer = composerArg as Composer
                val updatedFlags = g0.RuntimeCalls.updateChangedFlags(3457)
                // secondArg goes to g_2.a before firstArg. This matches the third constructor,
                // which stores its String in secondArg and its Function0 in firstArg.
                g_2.a(
                    target as SheetState, secondArg as String, firstArg as Function0<Any?>, thirdArg as Function1<Any?, Any?>,
                    fourthArg as ItemsListBuilderState, composer, updatedFlags
                )
                return Unit
            }
            2 -> {
                val composer = composerArg as Composer
                val changedFlags = changed as Int
                // Only the low two bits of changed are used. For changed = 2 the arguments are 0
                // and false, and for changed = 3 they are 1 and true. When shouldRunBody returns
                // false, the else branch at the end skips to the group end.
                if (composer.shouldRunBody(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // Every modifier chain in this branch starts from Modifiers.Empty, so no
                    // caller modifier reaches the root box or its children.
                    val modifier = Modifiers.Empty
                    val fillWidth = androidx.compose.foundation.layout.SizeModifiers.fillMaxWidth(modifier, 1.0f)
                    // The root box puts its children at TopStart. The second argument is false
                    // here and in every inner box below.
                    val rootPolicy = C.BoxPolicies.boxMeasurePolicy(s0.Alignments.TopStart, false)
                    // The key hash and locals are taken before startReusableNode, so the
                    // comparison with rememberedValue() below tests the hash of this position.
                    val rootKeyHash = composer.compoundKeyHash.hashCode()
                    val rootLocals = composer.currentCompositionLocalMap
                    val rootModifier = s0.ModifierCalls.materialize(composer, fillWidth)
                    // One node factory serves the root and every nested node. Only the measure
                    // policy and modifier set afterward make each node a box, column or row.
                    val nodeFactory = ComposeUiNodes.Constructor
                    // In this file every startReusableNode is closed by a later endNodeOrReplaceGroup(true) and every startReplaceGroup by a later
                    // endNodeOrReplaceGroup(false). This root node closes at the final endNodeOrReplaceGroup(true), so any added branch
                    // must keep the same counts.
                    composer.startReusableNode()
                    // createNode runs only while inserting. Otherwise the node already in the slot
                    // table is reused with useNode, and its properties are refreshed by the
                    // updaterSet calls below.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNodes.SetMeasurePolicy
                    // Each node in this branch sets its properties in the same order: measure
                    // policy, composition locals, key hash when needed, then modifier.
                    g0.RuntimeCalls.updaterSet(setMeasurePolicy, composer, rootPolicy)
                    val setLocals = ComposeUiNodes.SetResolvedCompositionLocals
                    g0.RuntimeCalls.updaterSet(setLocals, composer, rootLocals)
                    val setKeyHash = ComposeUiNodes.SetCompositeKeyHash
                    // The key hash is written again only when inserting is set or rememberedValue() no longer returns
                    // the hash taken above.
                    if (composer.inserting || composer.rememberedValue() != rootKeyHash) {
                        kotlin.jvm.internal.InternalHelpers.applyCompoundKeyHash(rootKeyHash, composer, rootKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNodes.SetModifier
                    g0.RuntimeCalls.updaterSet(setModifier, composer, rootModifier)
                    // target must be a State. Its value is read here for the type checks and read
                    // again inside the success and error branches.
                    val networkState = target as State<Any?>
                    // Only the four forms handled below are accepted: Loading, Success, Error and the
                    // Idle value. Any other value throws.
                    val value = networkState.value as NetworkState<*>
                    val center = s0.Alignments.Center
                    // Loading, success, error and idle are tested in that order. Each branch opens
                    // its own replace group with a distinct key, so a change of state swaps the
                    // whole subtree.
                    if (value is NetworkState.Loading) {
                        // loading
                        composer.startReplaceGroup(186822448)
                        // Loading, error and idle use a full-width box 200 high with centered
                        // content, so moving between these states keeps the same area size.
                        val boxModifier = androidx.compose.foundation.layout.SizeModifiers.height(
                            androidx.compose.foundation.layout.SizeModifiers.fillMaxWidth(modifier, 1.0f), 200f
                        )
                        // center is shared by the loading, error, idle and overlay boxes.
                        val boxPolicy = C.BoxPolicies.boxMeasurePolicy(center, false)
                        val boxKeyHash = composer.compoundKeyHash.hashCode()
                        val boxLocals = composer.currentCompositionLocalMap
                        val boxMaterialized = s0.ModifierCalls.materialize(composer, boxModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        g0.RuntimeCalls.updaterSet(setMeasurePolicy, composer, boxPolicy)
                        g0.RuntimeCalls.updaterSet(setLocals, composer, boxLocals)
                        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                            kotlin.jvm.internal.InternalHelpers.applyCompoundKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                        }
                        g0.RuntimeCalls.updaterSet(setModifier, composer, boxMaterialized)
                        // Loading and idle draw the same indicator inside the same box setup. They
                        // differ only in the startReplaceGroup key, which keeps the two states apart.
                        ProgressCalls.circularProgress(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63)
                        // The first call closes the loading box node, and the second closes
                        // replace group 186822448.
                        composer.endNodeOrReplaceGroup(true)
                        composer.endNodeOrReplaceGroup(false)
                    } else if (value is Success<*>) {
                        // success
                        composer.startReplaceGroup(187347836)
                        // The value is cast again to Success, and its a field must hold an Items.
                        val success = networkState.value as Success<*>
                        // When Items.items is null, u_2.a is used in its place. The isEmpty check
                        // further down runs on whichever list results.
                        val items: List<Any?> = (success.a as Items).items ?: u_2.a
                        val columnFill = androidx.compose.foundation.layout.SizeModifiers.fillMaxWidth(modifier, 1.0f)
                        // The spacing of 8 is reused for the column padding, the title's padding,
                        // the icon button's padding and the spacer shown for an empty list.
                        val spacing = 8f
                        val columnModifier = androidx.compose.foundation.layout.PaddingModifiers.padding(columnFill, 0.0f, spacing, 1)
                        // The column stacks the header row, the b1_2.a call and any empty-list
                        // message from the top, aligned to the start.
                        val columnPolicy = ColumnPolicies.columnMeasurePolicy(C.ArrangementValues.Top, s0.Alignments.Start, composer, 0)
                        val columnKeyHash = composer.compoundKeyHash.hashCode()
                        val columnLocals = composer.currentCompositionLocalMap
                        val columnMaterialized = s0.ModifierCalls.materialize(composer, columnModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        g0.RuntimeCalls.updaterSet(setMeasurePolicy, composer, columnPolicy)
                        g0.RuntimeCalls.updaterSet(setLocals, composer, columnLocals)
                        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                            kotlin.jvm.internal.InternalHelpers.applyCompoundKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                        }
                        g0.RuntimeCalls.updaterSet(setModifier, composer, columnMaterialized)
                        val rowModifier = androidx.compose.foundation.layout.SizeModifiers.fillMaxWidth(modifier, 1.0f)
                        val verticalCenter = s0.Alignments.CenterVertically
                        // The row centers its children vertically and arranges them from the
                        // start. The header row holds the title and the icon button.
                        val rowPolicy = RowPolicies.rowMeasurePolicy(C.ArrangementValues.Start, verticalCenter, composer, 48)
                        val rowKeyHash = composer.compoundKeyHash.hashCode()
                        val rowLocals = composer.currentCompositionLocalMap
                        val rowMaterialized = s0.ModifierCalls.materialize(composer, rowModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        g0.RuntimeCalls.updaterSet(setMeasurePolicy, composer, rowPolicy)
                        g0.RuntimeCalls.updaterSet(setLocals, composer, rowLocals)
                        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                            kotlin.jvm.internal.InternalHelpers.applyCompoundKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                        }
                        g0.RuntimeCalls.updaterSet(setModifier, composer, rowMaterialized)
                        // The title is a string resource read through the composer, so it follows
                        // the current configuration on each recomposition.
                        val title = com.google.android.gms.internal.measurement.ComposeHelpers.stringResource(2131886598, composer)
                        val typography = TypographyLocal.local
                        val titleStyle = (composer.consume(typography) as Typography).k
                        // This guard tests the same constant weight 1.0f used below. Because 1.0f
                        // > 0.0f, the failure call is never reached, but a weight of zero or less
                        // would reach it.
                        if (!(1.0f > 0.0f)) {
                            D.ArgumentFailures.a("invalid weight; must be greater than zero")
                        }
                        // The title has weight 1 with fill set, so it takes the row width the icon
                        // button leaves, and the button sits at the row's end.
                        TextCalls.text(
                            title,
                            androidx.compose.foundation.layout.PaddingModifiers.padding(
                                LayoutWeightElement(1.0f, true), 0.0f,
                                0.0f, 0.0f, spacing, 7
                            ), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0,
                            131068
                        )
                        // The handler is built only when rememberedValue() returns the Composer.Empty marker. It is
                        // then stored with h0, so later passes reuse the stored instance instead
                        // of creating a new one.
                        var onClick = composer.rememberedValue()
                        // Composer.Empty marks a slot with no stored value. Both handlers below
                        // are compared against it by identity.
                        val empty = Composer.Empty
                        if (onClick === empty) {
                            // firstArg must be a MutableState. The stored handler keeps the state
                            // it captured at first composition, because later passes find a value
                            // in the slot and skip this block.
                            val clickState = firstArg as MutableState<Any?>
                            onClick = SetTrueClick(clickState, 22)
                            composer.updateRememberedValue(onClick)
                        }
                        // The icon button gets the remembered click handler and i7.i_2.d as its
                        // content, with padding of 8 from Modifiers.Empty.
                        b0.ButtonCalls.iconButton(
                            onClick as Function0<Any?>, androidx.compose.foundation.layout.PaddingModifiers.padding(modifier, 0.0f, 0.0f, 0.0f, spacing, 7),
                            false, null, null, i7.i_2.d, composer, 1572918, 60
                        )
                        // This closes the row, whose a0 is the second one in this branch. The
                        // column opened earlier is closed by the endNodeOrReplaceGroup(true) after the empty-list
                        // group.
                        composer.endNodeOrReplaceGroup(true)
                        // secondArg must be a MutableState whose value is a Boolean. Any other
                        // value throws on this cast.
                        val expanded = secondArg as MutableState<Any?>
                        val isExpanded = expanded.value as Boolean
                        // This second remember slot follows the same pattern as the click handler,
                        // so a SetStateLambda is built once and then reused.
                        var onExpandedChange = composer.rememberedValue()
                        if (onExpandedChange === empty) {
                            onExpandedChange = SetStateLambda(expanded, 8)
                            composer.updateRememberedValue(onExpandedChange)
                        }
                        val expandedHandler = onExpandedChange as Function1<Any?, Any?>
                        // thirdArg must be a MutableState. It goes into the composable lambda
                        // below together with expanded and items.
                        val selection = thirdArg as MutableState<Any?>
                        // b1_2.a receives the expanded flag, its change handler and a composable
                        // lambda built by rememberComposableLambda with key 286946252 from
                        // selection, expanded and items.
                        b1_2.a(
                            isExpanded, expandedHandler, null,
                            o0.ComposableLambdas.rememberComposableLambda(286946252, app.itemdetail.PlaylistDropdownLambda(selection, expanded, items), composer), composer, 3120,
                            4
                        )
                        // Both paths open a group with startReplaceGroup, so the endNodeOrReplaceGroup(false) after this if/else
                        // always has a group to close.
                        if (items.isEmpty()) {
                            // With an empty list, a spacer of 8 and then a text from the
                            // typography's l style in the color scheme's s color are added under
                            // the column.
                            composer.startReplaceGroup(-100342977)
                            C.Spacers.spacer(composer, androidx.compose.foundation.layout.SizeModifiers.height(modifier, spacing))
                            val emptyText = com.google.android.gms.internal.measurement.ComposeHelpers.stringResource(2131886536, composer)
                            val emptyStyle = (composer.consume(typography) as Typography).l
                            TextCalls.text(
                                emptyText, null, (composer.consume(ColorSchemeLocal.local) as q0_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                emptyStyle, composer, 0, 0, 131066
                            )
                        } else {
                            // A non-empty list adds nothing at this point. The empty group exists
                            // only to match the shared endNodeOrReplaceGroup(false).
                            composer.startReplaceGroup(-108082964)
                        }
                        composer.endNodeOrReplaceGroup(false)
                        // This closes the column node, and the following endNodeOrReplaceGroup(false) ends the group
                        // started by startReplaceGroup(187347836).
                        composer.endNodeOrReplaceGroup(true)
                        // This ends replace group 187347836, which brings the composer back to the
                        // root box level.
                        composer.endNodeOrReplaceGroup(false)
                    } else if (value is NetworkState.Error) {
                        // error
                        composer.startReplaceGroup(191141430)
                        val boxModifier = androidx.compose.foundation.layout.SizeModifiers.height(
                            androidx.compose.foundation.layout.SizeModifiers.fillMaxWidth(modifier, 1.0f), 200f
                        )
                        val boxPolicy = C.BoxPolicies.boxMeasurePolicy(center, false)
                        val boxKeyHash = composer.compoundKeyHash.hashCode()
                        val boxLocals = composer.currentCompositionLocalMap
                        val boxMaterialized = s0.ModifierCalls.materialize(composer, boxModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        g0.RuntimeCalls.updaterSet(setMeasurePolicy, composer, boxPolicy)
                        g0.RuntimeCalls.updaterSet(setLocals, composer, boxLocals)
                        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                            kotlin.jvm.internal.InternalHelpers.applyCompoundKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                        }
                        g0.RuntimeCalls.updaterSet(setModifier, composer, boxMaterialized)
                        // The value is cast again to Error, and the message text is obtained by
                        // calling b on its a field with the composer.
                        val error = networkState.value as NetworkState.Error
                        val message = error.a.b(composer)
                        val messageStyle = (composer.consume(TypographyLocal.local) as Typography).k
                        // The message uses the typography's k style, the same style as the success
                        // title, and the color scheme's w color.
                        TextCalls.text(
                            message, null, (composer.consume(ColorSchemeLocal.local) as q0_2).w, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            messageStyle, composer, 0, 0, 131066
                        )
                        composer.endNodeOrReplaceGroup(true)
                        composer.endNodeOrReplaceGroup(false)
                    } else {
                        // Idle is matched by equality, not by type, so another instance of its
                        // class would still reach the throw.
                        if (value != NetworkState.Idle) {
                            // Any value that is not Loading, Success or Error, and does not equal
                            // Idle, ends here. What V4.d_2.g returns is thrown.
                            throw V4.d_2.g(composer, -548159813, false)
                        }
                        // idle
                        composer.startReplaceGroup(191795344)
                        val boxModifier = androidx.compose.foundation.layout.SizeModifiers.height(
                            androidx.compose.foundation.layout.SizeModifiers.fillMaxWidth(modifier, 1.0f), 200f
                        )
                        val boxPolicy = C.BoxPolicies.boxMeasurePolicy(center, false)
                        val boxKeyHash = composer.compoundKeyHash.hashCode()
                        val boxLocals = composer.currentCompositionLocalMap
                        val boxMaterialized = s0.ModifierCalls.materialize(composer, boxModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        g0.RuntimeCalls.updaterSet(setMeasurePolicy, composer, boxPolicy)
                        g0.RuntimeCalls.updaterSet(setLocals, composer, boxLocals)
                        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                            kotlin.jvm.internal.InternalHelpers.applyCompoundKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                        }
                        g0.RuntimeCalls.updaterSet(setModifier, composer, boxMaterialized)
                        ProgressCalls.circularProgress(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63)
                        composer.endNodeOrReplaceGroup(true)
                        composer.endNodeOrReplaceGroup(false)
                    }
                    // overlay progress indicator while busy
                    if ((fourthArg as State<Any?>).value as Boolean) {
                        composer.startReplaceGroup(192245557)
                        // The overlay box fills the whole root box with a padding of 16 and
                        // centers its progress indicator.
                        val overlayModifier = androidx.compose.foundation.layout.PaddingModifiers.padding(
                            androidx.compose.foundation.layout.SizeModifiers.fillMaxSize,
                            16f
                        )
                        val overlayPolicy = C.BoxPolicies.boxMeasurePolicy(center, false)
                        val overlayKeyHash = composer.compoundKeyHash.hashCode()
                        val overlayLocals = composer.currentCompositionLocalMap
                        val overlayMaterialized = s0.ModifierCalls.materialize(composer, overlayModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        g0.RuntimeCalls.updaterSet(setMeasurePolicy, composer, overlayPolicy)
                        g0.RuntimeCalls.updaterSet(setLocals, composer, overlayLocals)
                        if (composer.inserting || composer.rememberedValue() != overlayKeyHash) {
                            kotlin.jvm.internal.InternalHelpers.applyCompoundKeyHash(overlayKeyHash, composer, overlayKeyHash, setKeyHash)
                        }
                        g0.RuntimeCalls.updaterSet(setModifier, composer, overlayMaterialized)
                        ProgressCalls.circularProgress(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63)
                        // This endNodeOrReplaceGroup(true) closes only the overlay node. Its startReplaceGroup group is closed by the
                        // shared endNodeOrReplaceGroup(false) after the if/else.
                        composer.endNodeOrReplaceGroup(true)
                    } else {
                        // This opens an empty group when not busy, so the endNodeOrReplaceGroup(false) after the
                        // if/else closes a group on both paths.
                        composer.startReplaceGroup(182844931)
                    }
                    // This closes group 192245557 or 182844931, depending on which path ran, and
                    // the final call closes the root box node.
                    composer.endNodeOrReplaceGroup(false)
                    composer.endNodeOrReplaceGroup(true)
                } else {
                    // Skipping leaves the earlier content of this group unchanged. No argument is
                    // read and no state value is consumed.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val composer = composerArg as Composer
                val changedFlags = changed as Int
                if (composer.shouldRunBody(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // The card fills the full width and 0.9 of the available height.
                    val cardModifier = androidx.compose.foundation.layout.SizeModifiers.fillMaxHeight(
                        androidx.compose.foundation.layout.SizeModifiers.fillMaxWidth(Modifiers.Empty, 1.0f), 0.9f
                    )
                    // The card has rounded corners with a radius of 16.
                    val shape = K.ShapeValues.roundedCorners(16)
                    // Card colors are derived from the color scheme's p color read through the
                    // composer.
                    val cardColors = b0.ButtonCalls.cardColors((composer.consume(ColorSchemeLocal.local) as q0_2).p, composer, 0)
                    val item = target as Item
                    val onDismiss = firstArg as Function0<Any?>
                    // secondArg, thirdArg and fourthArg must each be a List. Together with item
                    // and onDismiss, they build the card's content lambda, which is remembered
                    // under key -994015474.
                    b0.ButtonCalls.card(
                        cardModifier, shape, cardColors, null, null,
                        o0.ComposableLambdas.rememberComposableLambda(
                            -994015474,
                            i7.v_2(item, onDismiss, secondArg as List<*>, thirdArg as List<*>, fourthArg as List<*>),
                            composer
                        ), composer, 196614,
                        24
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                // The flags come from the constant 1, not from changed, in the same way as kinds 0
                // and 1.
                val updatedFlags = g0.RuntimeCalls.updateChangedFlags(1)
                // Kinds 4 and up all land here, with target cast to NavHostController and the item lists cast to
                // ArrayList<*>.
                j7.c_2.k(
                    target as NavHostController, firstArg as app.itemdetail.ItemDetailViewModel, secondArg as Item, thirdArg as ArrayList<*>,
                    fourthArg as ArrayList<*>, composer, updatedFlags
                )
                return Unit
            }
        }
    }

    /**
     * This overload stores a Parcelable as target without taking flags. The chosen kind's branch
     * still casts target, for example to Item for kind 3, so the Parcelable passed must be of that
     * type.
     */
    constructor(parcelable: Parcelable, first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        target = parcelable
        firstArg = first
        secondArg = second
        thirdArg = third
        fourthArg = fourth
    }

    /**
     * This constructor always sets kind 1 and stores label in secondArg and onClick in firstArg,
     * the reverse of the parameter order, because the kind 1 branch reads the String from
     * secondArg and the Function0<Any?> from firstArg.
     */
    constructor(state: SheetState, label: String, onClick: Function0<Any?>, onChange: Function1<Any?, Any?>, content: ItemsListBuilderState, flags: Int) {
        kind = 1
        target = state
        secondArg = label
        firstArg = onClick
        thirdArg = onChange
        fourthArg = content
    }
}
