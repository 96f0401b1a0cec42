/*
 * Implements a two-argument function whose behavior is chosen by the integer kind fixed at
 * construction, with arg holding the one captured value that behavior needs. invoke casts p1, p2
 * and arg to the types its kind expects. Depending on the kind, it emits Compose content through
 * the passed Composer, computes a layout value such as an alignment result or sheet anchors, runs
 * a search or check over text, sets or coroutine context, or launches a scroll job. Kinds that
 * emit content keep the Composer group protocol: every group or node they start is ended in
 * matching order, or the body is skipped with skipToGroupEnd. Any kind outside 0 to 28 takes the
 * final branch, which treats its arguments as scroll values.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.foundation.ExperimentalFoundationApi::class,
    androidx.compose.runtime.InternalComposeApi::class)

package app.ui

import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavBackStackEntry
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavHostController
import androidx.compose.runtime.Composer
import android.content.Context
import android.graphics.RectF
import androidx.compose.ui.platform.LocalContext
import b0.TextCalls
import b0.M3_2
import b0.ProgressCalls
import b0.Q1_2
import androidx.compose.material3.Typography
import b0.TypographyLocal
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import b0.IconCalls
import com.google.android.gms.internal.measurement.ComposeHelpers
import com.google.android.gms.internal.measurement.DownloadIcons
import com.google.android.gms.internal.measurement.AppHelpers
import com.google.android.gms.internal.measurement.RequestHelpers
import com.alrolio.jellywave.App
import com.alrolio.jellywave.MainActivity
import com.alrolio.jellywave.data.models.DownloadEntity
import com.alrolio.jellywave.data.models.DownloadStatus
import com.alrolio.jellywave.data.models.ImagesItem
import com.alrolio.jellywave.data.models.auth.User
import androidx.compose.runtime.RememberObserver
import g0.y0_2
import java.util.Arrays
import y.ScrollByJob
import y.ScrollSemanticsNode
import g0.shouldRunBody
import g0.d
import g0.endNodeOrReplaceGroup
import s0.a
import o1.a
import y0.a
import z0.a
import z0.b
import z0.c
import z0.d
import z0.f
import b0.a
import b0.c
import b0.d
import b0.f
import b0.m
import b0.q
import b0.s
import H3.a
import H3.b
import H3.e
import H3.s
import H3.z
import p0.b
import u7.a
import G7.a
import G7.b
import q9.f
import s9.l
import r.j
import K7.getKey
import u9.N

/**
 * Holds the selector kind and the captured arg, neither of which changes after construction, so an
 * instance runs the same branch of invoke on every call; implementing Function2 lets it be passed
 * wherever a two-argument lambda is expected.
 */
class LambdaWrapper(
    val kind: Int,
    val arg: Any?
) : Function2<Any?, Any?, Any?> {

    // The first argument is not used.
    constructor(ignored: Int, kind: Int, arg: Any?) : this(kind, arg)

    /**
     * Branches on kind and returns Unit, a computed value, null when a search finds nothing, an
     * Int for kind 28, or true from the last branch; p1, p2 and arg are cast without checks, so
     * wrong types surface as ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 passes the Modifier in arg and freshly computed flags to BoxCalls.box;
                // the Composer in p1 is the only argument read.
                val composer = p1 as Composer
                // In this branch and in kinds 4, 5, 9, 13, 17 and 27, p2 is not read; changed
                // always comes from g0.RuntimeCalls.updateChangedFlags(1).
                val changed = g0.RuntimeCalls.updateChangedFlags(1)
                BoxCalls.box(arg as androidx.compose.ui.Modifier, composer, changed)
                return Unit
            }
            1 -> {
                // Kind 1 works on the horizontal axis: it reads only the upper half of l.a, passes
                // it with 0 and the layout direction to a on the Horizontal alignment in arg, and
                // wraps the packed result with o1.j_2.
                val l = p1 as o1.l
                val m = p2 as LayoutDirection
                // The arithmetic shift followed by toInt keeps exactly the upper 32 bits, so a
                // packed value of (100 shl 32) or 40 yields 100.
                val x = (l.a shr 32).toInt()
                // The result occupies the upper half and the lower half is always zero; a result
                // of 12 packs to 12 shl 32 = 51539607552.
                val packed = ((arg as androidx.compose.ui.Alignment.Horizontal).a(0, x, m).toLong() shl 32) or (0L and 0xFFFFFFFFL)
                return o1.j_2(packed)
            }
            2 -> {
                // Kind 2 mirrors kind 1 for the vertical axis: only the lower half of l.a is read,
                // and the layout direction is not passed to the Vertical alignment.
                val l = p1 as o1.l
                val m = p2 as LayoutDirection
                // Masking with 0xFFFFFFFF keeps the lower 32 bits, so (100 shl 32) or 40 yields
                // 40.
                val y = (l.a and 0xFFFFFFFFL).toInt()
                // Here the upper half is always zero and the result sits in the lower half; the
                // mask stops a negative result from spreading into the upper bits, so -3 packs to
                // 0xFFFFFFFD.
                val packed = (0L shl 32) or ((arg as androidx.compose.ui.Alignment.Vertical).a(0, y).toLong() and 0xFFFFFFFFL)
                return o1.j_2(packed)
            }
            3 -> {
                // Kind 3 passes the whole packed l.a to the two-dimensional Alignment in arg with
                // 0L as the first packed argument, and wraps the returned long unchanged.
                val l = p1 as o1.l
                val m = p2 as LayoutDirection
                val packed = l.a
                val result = (arg as androidx.compose.ui.Alignment).a(0L, packed, m)
                return o1.j_2(result)
            }
            4 -> {
                // Kind 4 passes the DialogNavigator in arg to RequestHelpers.dialogHost with
                // freshly computed flags.
                val composer = p1 as Composer
                val changed = g0.RuntimeCalls.updateChangedFlags(1)
                RequestHelpers.dialogHost(arg as androidx.navigation.compose.DialogNavigator, composer, changed)
                return Unit
            }
            5 -> {
                // Kind 5 passes arg, of any type, to L.TextFieldCalls.f with freshly computed
                // flags.
                val composer = p1 as Composer
                val changed = g0.RuntimeCalls.updateChangedFlags(1)
                L.TextFieldCalls.f(arg as Any, composer, changed)
                return Unit
            }
            6 -> {
                // Kind 6 passes field a of the y0.b_2 in p2 to e on the L.f0_2 in arg; p1 must
                // still be a PointerInputChange or the cast fails.
                val u = p1 as androidx.compose.ui.input.pointer.PointerInputChange
                val position = (p2 as y0.b_2).a
                (arg as L.f0_2).e(position)
                return Unit
            }
            7 -> {
                // Kind 7 is the activity's root content. Once the session is loaded, it remembers
                // a navigation controller, hands it to the activity, follows the current route
                // from the back stack, runs a navigation effect and renders the themed screen.
                val composer = p1 as Composer
                val changed = p2 as Int
                // shouldRunBody gets bit 0 of changed and whether bits 0 and 1 differ from 2; for
                // changed = 2 the second argument is false. When it returns false, the body is
                // skipped and skipToGroupEnd moves the slot table past this group.
                if (composer.shouldRunBody(changed and 1, changed and 3 != 2)) {
                    val activity = arg as MainActivity
                    // While isSessionLoaded is false, only an empty group is emitted, and no
                    // controller is created or assigned to the activity.
                    if (activity.isSessionLoaded.value) {
                        // Each branch opens with startReplaceGroup using its own key, and both share the single
                        // endNodeOrReplaceGroup(false) after the if.
                        composer.startReplaceGroup(81384510)
                        // The navigators array is created empty, so the copied inputs are empty
                        // and the loop that adds navigators below runs zero times.
                        val navigators = arrayOf<androidx.navigation.Navigator<*>>()
                        val context = composer.consume(LocalContext) as Context
                        val inputs = Arrays.copyOf(navigators, navigators.size)
                        val creationCallback = NavControllerSaveLambda(7)
                        val factory = I3.t_2(context, 0)
                        // The saver is built from the creation callback and the factory that
                        // captures context, and rememberSaveable uses it to save and rebuild the
                        // controller's state.
                        val saver = f2.a_2(6, creationCallback, factory)
                        // composer.changed is called on every pass before rememberedValue, so the
                        // slot reads happen in the same order on each composition.
                        val contextChanged = composer.changed(context)
                        // rememberedValue returns the stored initializer, or Composer.Empty the
                        // first time this position is composed.
                        var initializer = composer.rememberedValue()
                        // The initializer is rebuilt only when context differs or the slot still
                        // holds Composer.Empty. Otherwise the cached one is reused across
                        // recompositions.
                        if (contextChanged || initializer === Composer.Empty) {
                            initializer = I3.s_2(context, 0)
                            composer.updateRememberedValue(initializer)
                        }
                        // Because the controller comes from rememberSaveable, the same instance is
                        // kept across recompositions instead of being rebuilt on each pass.
                        val navController = p0.RememberSaveable.e(
                            inputs,
                            saver,
                            initializer as Function0<Any?>,
                            composer, 0, 4
                        ) as NavHostController
                        for (navigator in navigators) {
                            navController.b.s.a(navigator)
                        }

                        // Assigned on every composition of this branch, so the activity always
                        // holds the controller from the latest composition.
                        activity.navController = navController

                        val backStackFlow = navController.b.z
                        val stateFlow = t9.F_2(backStackFlow)
                        // collectAsState turns the back stack flow into composition state; this
                        // content recomposes on each new entry, and entry may be null.
                        val entry = g0.RuntimeCalls.collectAsState(stateFlow, null, null, composer, 48, 2).value as NavBackStackEntry?
                        val destination = entry?.b
                        // A null entry or a null destination both give a null currentRoute;
                        // otherwise the route is destination.b.e cast to String?.
                        val currentRoute: String? = if (destination != null) destination.b.e as String? else null
                        // Reading navigateTo.value here makes it the effect key, so the launched
                        // effect restarts whenever that value changes.
                        val effectKey = activity.navigateTo.value
                        val activityChanged = composer.changed(activity)
                        var effect = composer.rememberedValue()
                        // The effect is rebuilt only when activity changes or the slot holds
                        // Composer.Empty. It is keyed on E's current value.
                        if (activityChanged || effect === Composer.Empty) {
                            // The effect is built from the activity alone; a change in navigateTo
                            // restarts it through the key rather than rebuilding the lambda.
                            effect = P6.n_2(activity, null)
                            composer.updateRememberedValue(effect)
                        }
                        g0.RuntimeCalls.launchedEffect(effect as Function2<*, *, *>, composer, effectKey)
                        // The activity and currentRoute are captured in RootScreenContent of kind
                        // 6; rememberComposableLambda keeps one lambda under its fixed key while
                        // the captured route still updates.
                        r7.AppTheme.a(false, false, o0.ComposableLambdas.rememberComposableLambda(13831673, RootScreenContent(6, activity, currentRoute), composer), composer, 384)
                    } else {
                        composer.startReplaceGroup(77046463)
                    }
                    composer.endNodeOrReplaceGroup(false)
                } else {
                    // Skipping must still advance past the group's slots, or later groups would
                    // read the wrong entries.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                // Kind 8 draws a 28-unit play or pause icon tinted with the color scheme's q
                // color, chosen by the Boolean held in the State in arg.
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldRunBody(changed and 1, changed and 3 != 2)) {
                    val videoStatus = arg as androidx.compose.runtime.State<Any?>
                    // value is read and cast to Boolean twice: true gives the pause icon with
                    // "Pause", false gives play with "Play", and a non-Boolean value fails the
                    // cast.
                    val playIconRes = if (videoStatus.value as Boolean) H7.MiscHelpers.pauseIcon() else ComposeHelpers.playIcon()
                    val contentDesc = if (videoStatus.value as Boolean) "Pause" else "Play"
                    val modifier = androidx.compose.foundation.layout.SizeModifiers.size(s0.Modifiers.Empty, 28)
                    val tint = (composer.consume(b0.ColorSchemeLocal.local) as b0.q0_2).q
                    IconCalls.icon(playIconRes, contentDesc, modifier, tint, composer, 384, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                // Kind 9 calls a on the Q1_2 in arg, passing the flags first and the composer
                // second.
                val composer = p1 as Composer
                val changed = g0.RuntimeCalls.updateChangedFlags(1)
                (arg as Q1_2).a(changed, composer)
                return Unit
            }
            10 -> {
                // Kind 10 builds the anchor map for a bottom sheet from the sheet size in l.a and
                // the constraints in p2, then picks a target anchor from the sheet's current
                // value.
                val l = p1 as o1.l
                // The container height is the maximum height allowed by the constraints and is the
                // base for every anchor offset.
                val containerHeight = o1.ConstraintsHelpers.maxHeight(p2 as androidx.compose.ui.unit.Constraints).toFloat()
                var idealHeight = containerHeight
                val idealAnchors = mutableMapOf<SheetValue, Float>()
                // Hidden is always present at the full container height, for example 1000 in a
                // 1000-pixel container.
                idealAnchors.put(SheetValue.Hidden, idealHeight)

                // The sheet's height is the lower half of l.a; a sheet 700 high in a 1000
                // container passes the half test because 700 > 500.
                val sheetHeight = (l.a and 0xFFFFFFFFL).toInt().toFloat()
                val halfContainerHeight = containerHeight / 2
                // PartiallyExpanded exists only when the sheet is taller than half the container
                // and SheetState.a is false.
                if (sheetHeight > halfContainerHeight && !(arg as SheetState).a) {
                    // PartiallyExpanded sits at half the container height, 500 in that example.
                    idealAnchors.put(SheetValue.PartiallyExpanded, containerHeight / 2.0f)
                }
                val height = (l.a and 0xFFFFFFFFL).toInt()
                // A zero-height sheet gets no Expanded anchor; because 0 is never above half a
                // non-negative height, the map then holds only Hidden.
                if (height != 0) {
                    val y = idealHeight - height
                    // Expanded is the container height minus the sheet height, clamped at 0: 1000
                    // - 700 gives 300, and a 1200-high sheet gives 0 rather than -200.
                    idealAnchors.put(SheetValue.Expanded, Math.max(0.0f, y))
                }

                val anchors = c0.W_2(idealAnchors)
                // The current value's ordinal picks the target: 0 gives Hidden, 1 prefers Expanded
                // and falls back to Hidden, and 2 tries PartiallyExpanded, then Expanded, then
                // Hidden. The chosen target is therefore always a key present in the map.
                val target = when (((arg as SheetState).d.h.value as SheetValue).ordinal) {
                    0 -> SheetValue.Hidden
                    1 -> {
                        if (idealAnchors.containsKey(SheetValue.Expanded)) SheetValue.Expanded
                        else SheetValue.Hidden
                    }
                    2 -> {
                        if (idealAnchors.containsKey(SheetValue.PartiallyExpanded)) SheetValue.PartiallyExpanded
                        else if (idealAnchors.containsKey(SheetValue.Expanded)) SheetValue.Expanded
                        else SheetValue.Hidden
                    }
                    else -> throw A2.Y(0)
                }
                // The anchors built by c0.W_2 and the chosen target are returned together through
                // G7.j_2.
                return G7.j_2(anchors, target)
            }
            11 -> {
                // Kind 11 decides whether the RectF in p1 counts as inside the one in p2, after
                // converting both to Compose rectangles.
                val rect = p1 as RectF
                val other = p2 as RectF
                val a = z0.GraphicsCalls.toComposeRect(rect)
                val b = z0.GraphicsCalls.toComposeRect(other)
                // When arg.a is 7, a.changed(b) decides. Any other value tests whether the center of a
                // lies inside b.
                val result = when ((arg as V2.TextInclusionRule).a) {
                    7 -> a.f(b)
                    else -> {
                        // The center comes back packed, with x as float bits in the upper 32 bits
                        // and y in the lower 32.
                        val center = a.a()
                        val x = Float.fromBits((center shr 32).toInt())
                        val y = Float.fromBits((center and 0xFFFFFFFFL).toInt())
                        // The bounds are half-open: a center equal to b.a or b.b is inside, but
                        // one equal to b.c or b.d is not.
                        x >= b.a && x < b.c && y >= b.b && y < b.d
                    }
                }
                return result
            }
            12 -> {
                // Kind 12 draws a 20-unit icon for the DownloadStatus in arg; a null status is
                // treated like case 5.
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldRunBody(changed and 1, changed and 3 != 2)) {
                    val downloadStatus = arg as DownloadStatus?
                    val statusCase = if (downloadStatus == null) {
                        -1
                    } else {
                        // The ordinal is mapped through the switch table, and the when below
                        // branches on the table value, not on the ordinal itself.
                        e7.DownloadStatusCases.`$SwitchMap$com$alrolio$jellywave$data$models$DownloadStatus`[downloadStatus.ordinal]
                    }
                    val modifier = s0.Modifiers.Empty

                    when (statusCase) {
                        1 -> {
                            // Each case opens and closes its own replace group with a distinct
                            // key, so a change of status replaces the whole group instead of
                            // patching the previous icon.
                            composer.startReplaceGroup(1474712232)
                            val icon = W7.IconHelpers.B()
                            val color = (composer.consume(b0.ColorSchemeLocal.local) as b0.q0_2).a
                            IconCalls.icon(icon, "Downloaded", androidx.compose.foundation.layout.SizeModifiers.size(modifier, 20), color, composer, 432, 0)
                            composer.endNodeOrReplaceGroup(false)
                        }
                        // Cases 2 and 3 share the Downloading icon in color f; case 4 uses the
                        // same color with the download icon and the "Paused" description.
                        2, 3 -> {
                            composer.startReplaceGroup(1475124997)
                            val icon = AppHelpers.downloadingIcon()
                            val color = (composer.consume(b0.ColorSchemeLocal.local) as b0.q0_2).f
                            IconCalls.icon(icon, "Downloading", androidx.compose.foundation.layout.SizeModifiers.size(modifier, 20), color, composer, 432, 0)
                            composer.endNodeOrReplaceGroup(false)
                        }
                        4 -> {
                            composer.startReplaceGroup(1475511629)
                            val icon = DownloadIcons.download()
                            val color = (composer.consume(b0.ColorSchemeLocal.local) as b0.q0_2).f
                            IconCalls.icon(icon, "Paused", androidx.compose.foundation.layout.SizeModifiers.size(modifier, 20), color, composer, 432, 0)
                            composer.endNodeOrReplaceGroup(false)
                        }
                        -1, 5 -> {
                            // This case differs from the Paused one only in its color, s, and its
                            // "Download" description.
                            composer.startReplaceGroup(1475896804)
                            val icon = DownloadIcons.download()
                            val color = (composer.consume(b0.ColorSchemeLocal.local) as b0.q0_2).s
                            IconCalls.icon(icon, "Download", androidx.compose.foundation.layout.SizeModifiers.size(modifier, 20), color, composer, 432, 0)
                            composer.endNodeOrReplaceGroup(false)
                        }
                        else -> throw V4.d_2.g(composer, -229525102, false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                // Kind 13 passes the ProfileViewModel in arg to e7.a_2.b with freshly computed
                // flags.
                val composer = p1 as Composer
                val changed = g0.RuntimeCalls.updateChangedFlags(1)
                e7.a_2.b(arg as app.profile.ProfileViewModel, composer, changed)
                return Unit
            }
            14 -> {
                // Kind 14 registers the value in p2 with the holder in arg once for each of the
                // three checked types it matches; p1 is not read.
                val holder = arg as o0.i_2

                // A RecomposeScope goes into the holder's set first and is then passed to
                // holder.f.b; both calls happen for every scope.
                if (p2 is androidx.compose.runtime.RecomposeScope) {
                    val scope = p2
                    var tracked = holder.h
                    // holder.h is created on the first RecomposeScope and reused afterwards.
                    if (tracked == null) {
                        tracked = androidx.collection.MutableScatterSet<Any?>()
                        holder.h = tracked
                    }
                    tracked.j(scope)
                    holder.f.b(scope)
                }

                if (p2 is RememberObserver) {
                    holder.e(p2)
                }

                if (p2 is androidx.compose.runtime.ComposeNodeLifecycleCallback) {
                    // A ComposeNodeLifecycleCallback is not stored; only its d is called here.
                    p2.d()
                }

                return Unit
            }
            15 -> {
                // Kind 15 takes the invalidated set in p1 and copies the elements that pass the
                // filter into recomposer.g under the lock recomposer.b, then acts on the
                // continuation returned by w after the lock is released; p2 is cast but not read.
                val recomposer = arg as y0_2
                val invalidated = p1 as Set<*>
                val snapshot = p2 as androidx.compose.runtime.snapshots.Snapshot
                var continuation: Any? = null

                // Reading t and writing g both happen while holding the lock on recomposer.b, so
                // other code that takes the same lock sees them in a consistent state.
                synchronized(recomposer.b) {
                    // When the state compares below Idle, nothing is recorded, w is not called and
                    // continuation stays null.
                    if ((recomposer.t.value as androidx.compose.runtime.Recomposer.State).compareTo(androidx.compose.runtime.Recomposer.State.Idle) >= 0) {
                        val set = recomposer.g
                        val valueSet = invalidated
                        // An i0.StateObjectSet is read straight from its backing arrays; any other
                        // Set uses its iterator, and both paths apply the same filter with
                        // argument 1.
                        if (valueSet is i0.StateObjectSet) {
                            val elements = valueSet.a
                            val elementData = elements.b
                            val metadata = elements.a
                            // endIndex is the last metadata word to scan; a metadata array shorter
                            // than 2 makes it negative, and the walk is skipped.
                            val endIndex = metadata.size - 2

                            // Walk the occupied slots of the scatter set, eight per metadata word.
                            if (endIndex >= 0) {
                                var outerIndex = 0
                                while (true) {
                                    var data = metadata[outerIndex]
                                    // A word whose test equals the constant is passed over as a
                                    // whole; any other word is scanned byte by byte.
                                    if (((data.inv() shl 7) and data and -9187201950435737472L) != -9187201950435737472L) {
                                        // bitCount is 8 for each word before endIndex: outerIndex
                                        // 0 with endIndex 1 gives -1, which inverts to 0, and 0
                                        // ushr 31 is 0. At outerIndex == endIndex the difference 0
                                        // inverts to -1, which shifts to 1, leaving 7.
                                        val bitCount = 8 - ((outerIndex - endIndex).inv() ushr 31)
                                        for (j in 0 until bitCount) {
                                            // A low byte under 128 marks an occupied slot; data is
                                            // shifted 8 bits after each slot so the next byte
                                            // moves into place.
                                            if ((data and 0xffL) < 128L) {
                                                // The slot index is the word index times 8 plus the
                                                // byte position, so word 2, byte 3 gives 19.
                                                val index = (outerIndex shl 3) + j
                                                val element = elementData[index]
                                                // An element is recorded unless it is a q0.ReadAwareState whose
                                                // d(1) returns false.
                                                if (element !is q0.ReadAwareState
                                                    || element.d(1)
                                                ) {
                                                    set.a(element)
                                                }
                                            }
                                            data = data shr 8
                                        }
                                        // A word scanned with fewer than 8 slots is the last one,
                                        // so the walk ends there.
                                        if (bitCount != 8) break
                                    }
                                    if (outerIndex == endIndex) break
                                    outerIndex++
                                }
                            }
                        } else {
                            for (element in valueSet) {
                                if (element !is q0.ReadAwareState || element.d(1)) {
                                    set.a(element)
                                }
                            }
                        }
                        // w is called only in the Idle-or-later case, and its result is kept so it
                        // can be used after leaving the synchronized block.
                        continuation = recomposer.w()
                    }
                }

                // The continuation's f is called with Unit only after the lock has been released.
                if (continuation != null) {
                    (continuation as kotlinx.coroutines.CancellableContinuation<Unit>).f(Unit)
                }

                return Unit
            }
            16 -> {
                // Kind 16 calls l once with the whole set on the channel in arg when at least one
                // element passes the filter with argument 4; p2 is not read.
                val invalidated = p1 as Set<*>

                if (invalidated is i0.StateObjectSet) {
                    val elements = invalidated.a
                    val elementData = elements.b
                    val metadata = elements.a
                    val endIndex = metadata.size - 2

                    // Walk the occupied slots of the scatter set, eight per metadata word.
                    if (endIndex >= 0) {
                        var outerIndex = 0
                        while (true) {
                            var data = metadata[outerIndex]
                            if (((data.inv() shl 7) and data and -9187201950435737472L) != -9187201950435737472L) {
                                val bitCount = 8 - ((outerIndex - endIndex).inv() ushr 31)
                                for (j in 0 until bitCount) {
                                    if ((data and 0xffL) < 128L) {
                                        val index = (outerIndex shl 3) + j
                                        val element = elementData[index]
                                        // The first element that qualifies ends the walk, so the
                                        // channel receives the set once however many elements
                                        // qualify.
                                        if (element !is q0.ReadAwareState || element.d(4)) {
                                            (arg as kotlinx.coroutines.channels.Channel<Any?>).l(invalidated)
                                            return Unit
                                        }
                                    }
                                    data = data shr 8
                                }
                                if (bitCount != 8) break
                            }
                            if (outerIndex == endIndex) break
                            outerIndex++
                        }
                    }
                    // An i0.StateObjectSet with no qualifying element returns here and never
                    // reaches the iterator loop.
                    return Unit
                }

                for (element in invalidated) {
                    // A non-i0.StateObjectSet set gets the same check, with the same single call to l.
                    if (element !is q0.ReadAwareState || element.d(4)) {
                        (arg as kotlinx.coroutines.channels.Channel<Any?>).l(invalidated)
                        return Unit
                    }
                }

                return Unit
            }
            17 -> {
                // Kind 17 passes the DownloadEntity in arg to k7.b_2.b with freshly computed
                // flags.
                val composer = p1 as Composer
                val changed = g0.RuntimeCalls.updateChangedFlags(1)
                k7.b_2.b(arg as DownloadEntity, composer, changed)
                return Unit
            }
            18 -> {
                // Kind 18 draws the imageType of the ImagesItem in arg as bold 10-sp text in color
                // z0.r_2.d, with padding 6 and 3.
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldRunBody(changed and 1, changed and 3 != 2)) {
                    val imageType = (arg as ImagesItem).imageType
                    val textColor = z0.r_2.d
                    val fontSize = H7.MiscHelpers.sp(10)
                    val fontWeight = FontWeight.Bold
                    TextCalls.text(
                        imageType,
                        androidx.compose.foundation.layout.PaddingModifiers.padding(s0.Modifiers.Empty, 6, 3),
                        textColor,
                        fontSize,
                        fontWeight,
                        0L, null, 0L, 0, false, 0, 0, null, null,
                        composer,
                        1597872, 0, 262056
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                // Kind 19 draws the ImageVector in arg at 16 units, tinted z0.r_2.d, with a null
                // content description.
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldRunBody(changed and 1, changed and 3 != 2)) {
                    val sizeModifier = androidx.compose.foundation.layout.SizeModifiers.size(s0.Modifiers.Empty, 16)
                    val tintColor = z0.r_2.d
                    IconCalls.icon(
                        arg as androidx.compose.ui.graphics.vector.ImageVector,
                        null,
                        sizeModifier,
                        tintColor,
                        composer,
                        3504,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldRunBody(changed and 1, changed and 3 != 2)) {
                    // Kind 20 draws a 32-unit circular avatar whose content depends on the
                    // NetworkState in arg: the user's image on Success, a progress indicator on
                    // Loading, and the letter "U" in every other case.
                    val userState = arg as app.widget.compat.NetworkState<*>
                    // Success is matched by type, while Loading is matched with == against the
                    // single Loading value.
                    if (userState is app.widget.compat.NetworkState.Success<*>) {
                        composer.startReplaceGroup(1133935306)

                        (userState.a as User).name

                        // The size is applied first, then the circle clip, then the background in
                        // color c, so the fill is confined to the circle.
                        val modifier = androidx.compose.foundation.FoundationModifiers.background(
                            ComposeHelpers.clip(
                                androidx.compose.foundation.layout.SizeModifiers.size(
                                    s0.Modifiers.Empty,
                                    32
                                ),
                                K.ShapeValues.circle
                            ),
                            (composer.consume(b0.ColorSchemeLocal.local) as b0.q0_2).c,
                            z0.GraphicsCalls.rectangle
                        )

                        // Each branch builds the same centered Box inline: materialize the
                        // modifier, start a reusable node, create or reuse it, and set the measure
                        // policy, locals, key hash and modifier before the child is emitted.
                        val measurePolicy = BoxCalls.measurePolicy(s0.Alignments.Center, false)
                        // The compound key hash is read before the node starts, so it reflects
                        // this branch's position in the composition.
                        val hashCode = composer.compoundKeyHash.hashCode()
                        val localStateStack = composer.currentCompositionLocalMap

                        val materialized = s0.ModifierCalls.materialize(composer, modifier)
                        val factory = R0.ComposeUiNodes.Constructor
                        // startReusableNode must come before createNode or useNode, and it is
                        // closed by the endNodeOrReplaceGroup(true) that follows the child.
                        composer.startReusableNode()

                        // When inserting is true the node is created from factory; otherwise useNode is called
                        // instead.
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }

                        g0.RuntimeCalls.updaterSet(R0.ComposeUiNodes.SetMeasurePolicy, composer, measurePolicy)
                        g0.RuntimeCalls.updaterSet(R0.ComposeUiNodes.SetResolvedCompositionLocals, composer, localStateStack)

                        val setHash = R0.ComposeUiNodes.SetCompositeKeyHash
                        // The hash is written only when inserting is true or the slot's value differs from
                        // hashCode. This avoids a redundant write on every recomposition.
                        if (composer.inserting || composer.rememberedValue() != hashCode) {
                            kotlin.jvm.internal.InternalHelpers.applyCompoundKeyHash(
                                hashCode,
                                composer,
                                hashCode,
                                setHash
                            )
                        }

                        g0.RuntimeCalls.updaterSet(R0.ComposeUiNodes.SetModifier, composer, materialized)

                        // A new request builder is created on every composition from the current
                        // context.
                        val imgRequest = v4.ImageRequestBuilder(
                            composer.consume(
                                LocalContext
                            ) as Context
                        )

                        // The request's c is set to whatever V4.d_2.o builds from p5.a_2.c,
                        // "/Users/", App.sessionId and "/Images/primary".
                        imgRequest.c = V4.d_2.o(
                            p5.a_2.c,
                            "/Users/",
                            App.sessionId, "/Images/primary"
                        )
                        // The built request is shown at fill size with the description "User
                        // Profile", so the image covers the whole 32-unit circle.
                        m4.AsyncImageCalls.d(
                            imgRequest.a(),
                            "User Profile",
                            androidx.compose.foundation.layout.SizeModifiers.fillMaxSize,
                            n7.b_2.f,
                            composer,
                            1573296,
                            48,
                            128952
                        )

                        // endNodeOrReplaceGroup(true) is followed by endNodeOrReplaceGroup(false), in that order.
                        composer.endNodeOrReplaceGroup(true)
                        composer.endNodeOrReplaceGroup(false)
                    } else if (userState == app.widget.compat.NetworkState.Loading) {
                        // Loading puts a 20-unit circular progress indicator, in the scheme's a
                        // color, inside the same circle.
                        composer.startReplaceGroup(1135507874)

                        val modifier = androidx.compose.foundation.FoundationModifiers.background(
                            ComposeHelpers.clip(
                                androidx.compose.foundation.layout.SizeModifiers.size(
                                    s0.Modifiers.Empty,
                                    32
                                ),
                                K.ShapeValues.circle
                            ),
                            (composer.consume(b0.ColorSchemeLocal.local) as b0.q0_2).c,
                            z0.GraphicsCalls.rectangle
                        )

                        val measurePolicy = BoxCalls.measurePolicy(s0.Alignments.Center, false)
                        val hashCode = composer.compoundKeyHash.hashCode()
                        val localStateStack = composer.currentCompositionLocalMap

                        val materialized = s0.ModifierCalls.materialize(composer, modifier)
                        val factory = R0.ComposeUiNodes.Constructor
                        composer.startReusableNode()

                        // As in the Success branch, a node is created while inserting and reused
                        // otherwise.
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }

                        g0.RuntimeCalls.updaterSet(R0.ComposeUiNodes.SetMeasurePolicy, composer, measurePolicy)
                        g0.RuntimeCalls.updaterSet(R0.ComposeUiNodes.SetResolvedCompositionLocals, composer, localStateStack)

                        val setHash = R0.ComposeUiNodes.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != hashCode) {
                            kotlin.jvm.internal.InternalHelpers.applyCompoundKeyHash(
                                hashCode,
                                composer,
                                hashCode,
                                setHash
                            )
                        }

                        g0.RuntimeCalls.updaterSet(R0.ComposeUiNodes.SetModifier, composer, materialized)

                        ProgressCalls.circularProgress(
                            androidx.compose.foundation.layout.SizeModifiers.size(s0.Modifiers.Empty, 20),
                            (composer.consume(
                                b0.ColorSchemeLocal.local
                            ) as b0.q0_2).a,
                            2,
                            0L,
                            0,
                            0.0f,
                            composer,
                            390,
                            56
                        )

                        // Ending the node and then the replace group, in that order, closes what
                        // startReusableNode and startReplaceGroup opened.
                        composer.endNodeOrReplaceGroup(true)
                        composer.endNodeOrReplaceGroup(false)
                    } else {
                        // This branch covers any state other than Success and Loading, and shows
                        // the fixed text "U".
                        composer.startReplaceGroup(1136213000)

                        val modifier = androidx.compose.foundation.FoundationModifiers.background(
                            ComposeHelpers.clip(
                                androidx.compose.foundation.layout.SizeModifiers.size(
                                    s0.Modifiers.Empty,
                                    32
                                ),
                                K.ShapeValues.circle
                            ),
                            (composer.consume(b0.ColorSchemeLocal.local) as b0.q0_2).c,
                            z0.GraphicsCalls.rectangle
                        )

                        val measurePolicy = BoxCalls.measurePolicy(s0.Alignments.Center, false)
                        val hashCode = composer.compoundKeyHash.hashCode()
                        val localStateStack = composer.currentCompositionLocalMap

                        val materialized = s0.ModifierCalls.materialize(composer, modifier)
                        val factory = R0.ComposeUiNodes.Constructor
                        composer.startReusableNode()

                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }

                        g0.RuntimeCalls.updaterSet(R0.ComposeUiNodes.SetMeasurePolicy, composer, measurePolicy)
                        g0.RuntimeCalls.updaterSet(R0.ComposeUiNodes.SetResolvedCompositionLocals, composer, localStateStack)

                        val setHash = R0.ComposeUiNodes.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != hashCode) {
                            kotlin.jvm.internal.InternalHelpers.applyCompoundKeyHash(
                                hashCode,
                                composer,
                                hashCode,
                                setHash
                            )
                        }

                        g0.RuntimeCalls.updaterSet(R0.ComposeUiNodes.SetModifier, composer, materialized)

                        // The letter uses Typography's m style and the color scheme's d color.
                        val textStyle = (composer.consume(TypographyLocal.local) as Typography).m
                        TextCalls.text(
                            "U",
                            null,
                            (composer.consume(
                                b0.ColorSchemeLocal.local
                            ) as b0.q0_2).d,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            textStyle,
                            composer,
                            6,
                            0,
                            131066
                        )

                        composer.endNodeOrReplaceGroup(true)
                        composer.endNodeOrReplaceGroup(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldRunBody(changed and 1, changed and 3 != 2)) {
                    // Kind 21 draws a text button that runs the Function0 in arg through a
                    // remembered M3_2 of kind 11; o7.c_2.h is passed as its content.
                    val playbackSource = arg as Function0<Unit>

                    val playbackSourceChanged = composer.changed(playbackSource)
                    var onClick = composer.rememberedValue()
                    // onClick is rebuilt only when playbackSource changes or the slot holds
                    // Composer.Empty, so the same lambda is reused otherwise.
                    if (playbackSourceChanged || onClick === Composer.Empty) {
                        onClick = M3_2(11, playbackSource)
                        composer.updateRememberedValue(onClick)
                    }

                    // The remembered onClick is passed on every composition, so the button
                    // receives the same lambda until playbackSource changes.
                    b0.ButtonCalls.textButton(
                        onClick as Function0<Any?>,
                        null,
                        false,
                        null,
                        null,
                        null,
                        o7.c_2.h,
                        composer,
                        805306368,
                        510
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldRunBody(changed and 1, changed and 3 != 2)) {
                    // Kind 22 passes the SnackbarHostState in arg to snackbarHost, with null for
                    // the two middle parameters.
                    val playerState = arg as SnackbarHostState
                    b0.ButtonCalls.snackbarHost(
                        playerState,
                        null,
                        null,
                        composer,
                        6
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            23 -> {
                // Kind 23 searches p1 from index p2 with o9.TextSearch.k0, using the CharArray in
                // arg and false as the last flag. A non-negative index is returned paired with 1,
                // and a negative one gives null.
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                return o9.TextSearch.k0(sequence, arg as CharArray, startIndex, false).let {
                    if (it >= 0) G7.j_2(it, 1) else null
                }
            }
            24 -> {
                // Kind 24 looks for the first position at or after offset where any delimiter in
                // arg matches, and returns that index paired with the matched delimiter's length,
                // or null if none matches.
                val input = p1 as CharSequence
                val offset = p2 as Int
                val delimiters = arg as List<*>

                // One delimiter goes straight to j0; with several, every delimiter is tried at
                // each position in list order. At "ab" with the list "a", "ab", the earlier "a"
                // wins and the length returned is 1.
                val found = if (delimiters.size == 1) {
                    val delimiter = H7.CollectionHelpers.single(delimiters) as String
                    o9.TextSearch.j0(input, delimiter, offset, false, 4).let {
                        if (it >= 0) G7.j_2(it, delimiter) else null
                    }
                } else run search@{
                    // A negative offset starts the search at 0.
                    var deliIndex = if (offset < 0) 0 else offset
                    val length = input.length
                    // The range runs up to and including input.length with step 1, so offset 2 on
                    // a 5-character input tries positions 2, 3, 4 and 5.
                    val range: IntProgression = IntProgression.fromClosedRange(deliIndex, length, 1)
                    val c = range.step
                    val range2 = range.last

                    // A String is matched with o9.StringFunctions.U and any other CharSequence
                    // with o9.TextSearch.q0; both try the delimiters in the same order.
                    if (input is String) {
                        // With step 1, the loop runs only when the start is at most the end, so an
                        // offset past the input's length tries nothing and gives null.
                        if ((c > 0 && deliIndex <= range2) || (c < 0 && range2 <= deliIndex)) {
                            while (true) {
                                var delimiterFound: String? = null
                                for (d in delimiters) {
                                    d as String
                                    if (o9.StringFunctions.U(0, deliIndex, d.length, d, input, false)) {
                                        delimiterFound = d
                                        break
                                    }
                                }
                                if (delimiterFound != null) {
                                    return@search G7.j_2(deliIndex, delimiterFound)
                                }
                                // The loop stops only after testing range2 itself, so the last
                                // position is included.
                                if (deliIndex == range2) break
                                deliIndex += c
                            }
                        }
                        null
                    } else {
                        if ((c > 0 && deliIndex <= range2) || (c < 0 && range2 <= deliIndex)) {
                            while (true) {
                                var delimiterFound: String? = null
                                for (d in delimiters) {
                                    d as String
                                    if (o9.TextSearch.q0(d, 0, input, deliIndex, d.length, false)) {
                                        delimiterFound = d
                                        break
                                    }
                                }
                                if (delimiterFound != null) {
                                    return@search G7.j_2(deliIndex, delimiterFound)
                                }
                                if (deliIndex == range2) break
                                deliIndex += c
                            }
                        }
                        null
                    }
                }

                // The value built at the match holds the index in a and the delimiter in b; the
                // result swaps the delimiter for its length, so ", " found at 4 gives 4 and 2.
                return if (found != null) G7.j_2(found.a, (found.b as String).length) else null
            }
            25 -> {
                // Kind 25 runs the Function2 in arg with the scope and the value and requires
                // every non-null item of the resulting list to pass canBeSaved.b. It returns a
                // copy of the list, or null when the list is empty.
                val saverScope = p1 as androidx.compose.runtime.saveable.SaverScope
                val value = p2
                val restored = (arg as Function2<Any?, Any?, Any?>).invoke(saverScope, value) as List<*>

                for (idx in 0 until restored.size) {
                    val item = restored[idx]
                    // Null items are not checked, and neither is any item when saverScope.b is
                    // null. The first item that fails throws IllegalArgumentException naming its
                    // index and value.
                    if (item != null) {
                        val canBeSaved = saverScope.b
                        if (canBeSaved != null) {
                            if (!canBeSaved.b(item)) {
                                throw IllegalArgumentException("item at index $idx can't be saved: $item")
                            }
                        }
                    }
                }
                // An empty list becomes null, not an empty copy; otherwise a new ArrayList is
                // returned, so later changes to restored do not reach the result.
                var result: List<*>? = if (restored.isEmpty()) null else ArrayList<Any?>(restored)
                return result
            }
            26 -> {
                // Kind 26 merges the invalidated set in p1 into the pending value in
                // stateObserver.b and retries until compareAndSet succeeds; p2 is cast but not
                // read.
                val invalidated = p1 as Set<*>
                val snapshot = p2 as androidx.compose.runtime.snapshots.Snapshot

                while (true) {
                    val stateObserver = arg as q0.StateObserver
                    val reference = stateObserver.b
                    val previous = reference.get()
                    // The pending value is null, one set, or a list of sets. Null becomes the new
                    // set, a set becomes a two-element list, and a list gets the set appended.
                    // Anything else throws after g0.s_2.d is called with "Unexpected
                    // notification".
                    val merged: Collection<*> = when {
                        previous == null -> invalidated
                        previous is Set<*> -> H7.MiscHelpers.asList(arrayOf<Set<*>>(previous, invalidated))
                        previous is List<*> -> H7.CollectionHelpers.plus(previous, H7.MiscHelpers.listOf(invalidated))
                        else -> {
                            g0.s_2.d("Unexpected notification")
                            throw A2.Y(0)
                        }
                    }

                    // If compareAndSet fails while the reference still holds previous, the same
                    // merge is tried again; once another writer has changed it, the outer loop
                    // re-reads it and merges afresh.
                    do {
                        if (reference.compareAndSet(previous, merged)) {
                            // The callback in stateObserver.a, given an M3_2 of kind 14, is
                            // invoked only when stateObserver.b() returns true after a successful
                            // store.
                            if (stateObserver.b()) {
                                stateObserver.a.invoke(M3_2(14, stateObserver))
                            }
                            return Unit
                        }
                    } while (reference.get() === previous)
                }
            }
            27 -> {
                // Kind 27 calls a on the u.ComponentInteractions in arg, passing the flags first
                // and the composer second.
                val composer = p1 as Composer
                val changed = g0.RuntimeCalls.updateChangedFlags(1)
                (arg as u.ComponentInteractions).a(changed, composer)
                return Unit
            }
            28 -> {
                // Kind 28 is one step of a count over context elements: p1 is the running count,
                // p2 is the element, and the collector in arg supplies the matching element
                // through e.N.
                var currentCount = (p1 as Int)
                val collectedValue = p2 as kotlin.coroutines.CoroutineContext.Element
                val key = collectedValue.getKey()

                val contextElement = (arg as u9.CheckedCollector).e.N(key)

                // The Job element is compared by ancestry, not identity, so a job nested inside
                // scoped coroutines under the collector's job still matches.
                if (key === q9.JobKey.b) {
                    val contextJob = contextElement as kotlinx.coroutines.Job?
                    var job = collectedValue as kotlinx.coroutines.Job?

                    // Climb the parents of scoped coroutines until the collector's job is reached.
                    while (job != null && job !== contextJob && job is v9.p_2) {
                        val parentHandle = q9.h0_2.b.get(job) as q9.k?
                        job = parentHandle?.getParent()
                    }

                    // The climb stops at the collector's job, at null, or at the first job that is
                    // not a v9.p_2; unless it stopped on the collector's job, the emission is
                    // rejected.
                    if (job !== contextJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n" +
                            "\t\tEmission from another coroutine is detected.\n" +
                            "\t\tChild of $job, expected child of $contextJob.\n" +
                            "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                            "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // A matching job adds 1 only when the collector has a job; when both are null,
                    // the count is returned unchanged.
                    if (contextJob != null) {
                        currentCount++
                    }
                    return currentCount
                } else {
                    // For any other key, a differing element returns Int.MIN_VALUE in place of the
                    // count, and a matching one adds 1, so a count of 2 becomes 3.
                    return if (collectedValue !== contextElement) Int.MIN_VALUE
                    else currentCount + 1
                }
            }
            else -> {
                // Every kind above 28 or below 0 lands here: arg is a ScrollSemanticsNode, and the
                // two Float arguments go to a new ScrollByJob.
                val newValue = p1 as Float
                val previousValue = p2 as Float
                val scrollState = arg as ScrollSemanticsNode
                // The job is launched in the scope returned by A0, and true is returned without
                // waiting for the job to finish.
                q9.LaunchCalls.launch(
                    scrollState.A0(),
                    null,
                    ScrollByJob(scrollState, newValue, previousValue, null),
                    3
                )
                return true
            }
        }
    }
}
