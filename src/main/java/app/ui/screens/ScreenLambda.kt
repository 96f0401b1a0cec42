/*
 * Routes one three-argument callback to one of twelve behaviours chosen by kind: a pager
 * snap-bound choice that returns a Float; Compose content for a navigation host with an optional
 * mini player, item details, info rows, a details menu, a download row, a remote image card and a
 * top bar; a typeface span setter; a playlist task launch; a drag handler for kind 10; and a lock
 * release for any other kind. The two captures fixed at construction carry each kind's state, and
 * body casts p1 to p3 to the types that kind expects. Composable kinds take the Composer in p2 and
 * the changed mask in p3. In the shown code each node begun with startReusableNode is closed by
 * endNodeOrReplaceGroup(true), and each startReplaceGroup by endNodeOrReplaceGroup(false), so
 * edits must keep these pairs balanced.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.screens

import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavHostController
import androidx.compose.runtime.Composer
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import C.layoutWeight as LayoutWeightElement
import androidx.lifecycle.ViewModels
import appbar.AppBarIconState
import b0.TextCalls
import b0.ProgressCalls
import androidx.compose.material3.Typography
import b0.TypographyLocal
import b0.IconCalls
import C.RowPolicies
import C.WeightModifiers
import C.s0_2
import com.google.android.gms.internal.measurement.ComposeHelpers
import com.alrolio.jellywave.MainActivity
import com.alrolio.jellywave.data.models.DownloadEntity
import com.alrolio.jellywave.data.models.DownloadStatus
import com.alrolio.jellywave.data.models.RemoteImage
import com.alrolio.jellywave.data.models.items.Item
import details.DetailsMenuOption
import details.DetailsMenuOptionContent
import app.items.compose.DetailsCalls
import downloads.DownloadAction
import app.download.ui2.DownloadComposables
import downloads.DownloadProgress
import images.ImageComposables
import info.InfoSectionKt
import app.data.jobs.ItemsViewModel
import items.PlaylistTask
import app.player2.MusicPlayerViewModel
import app.player2.MiniPlayerCalls
import app.api.ApiConfig
import topbar.TopBarComposables
import androidx.compose.foundation.gestures.Orientation
import g0.shouldRunBody
import g0.endNodeOrReplaceGroup
import g0.setValue
import s0.f
import z0.b
import z0.d
import z0.f
import z0.i
import b0.h
import b0.l
import y0.a
import y0.e
import L0.c
import H.b
import H.e
import H.l
import H.n
import H.q
import H.x
import c1.a
import c1.c
import c1.d
import c1.e
import c1.f
import s9.l
import androidx.compose.foundation.layout.a

/**
 * One class backs many call sites and picks its behaviour by kind; what firstCapture and
 * secondCapture hold depends on kind, so a kind paired with the wrong captures fails with
 * ClassCastException at the first cast. Any kind outside 0 to 10 takes the final else branch.
 */
class ScreenLambda(val kind: Int, val firstCapture: Any?, val secondCapture: Any?) : U7.Lambda3 {

    /**
     * Handles kind 10. Each call resets dragNode.x to 0, and the rest runs only when dragNode.r
     * accepts dragChange; a rejected change leaves the channel and the w_3 flag untouched.
     */
    private fun onDrag(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The three arguments arrive as Any? and are cast in place. p1 is the change checked by
        // dragNode.r, p2 supplies the c value for the delta, and p3 is the over-slop holder whose
        // a is read. A caller passing other types throws ClassCastException before dragNode.x is
        // touched, because all four casts run first.
        val dragChange = p1 as androidx.compose.ui.input.pointer.PointerInputChange
        val startChange = p2 as androidx.compose.ui.input.pointer.PointerInputChange
        val overSlop = p3 as y0.b_2
        val dragNode = firstCapture as y.DragNode
        dragNode.x = 0L
        if (dragNode.r.invoke(dragChange) as Boolean) {
            // w_3 makes sure the y.DragJob job is launched once and not on every drag event. Setting
            // it before the launch means a second event can never start a second job while it
            // stays true.
            if (!dragNode.w_3) {
                // The channel in u is created at most once per node and then reused, so events
                // sent before and after a restart of the job go to the same channel.
                if (dragNode.u == null) {
                    dragNode.u = u2.ChannelHelpers.a(Int.MAX_VALUE, 6, null)
                }
                dragNode.w_3 = true
                // The launch hands the node itself to y.DragJob, together with whatever
                // dragNode.A0() returns and the literal 3. Nothing here waits for the job, so the
                // velocity update and the send below run in the same call that starts it.
                q9.LaunchCalls.launch(dragNode.A0(), null, y.DragJob(dragNode, null), 3)
            }
            // The tracker in secondCapture receives every accepted change, including the one that
            // triggered the launch, and it is updated before the delta is queued. A rejected
            // change reaches neither the tracker nor the channel.
            u2.ChannelHelpers.h(secondCapture as androidx.compose.ui.input.pointer.util.VelocityTracker, dragChange, 0L)
            // The delta sent is y0.b_2.e of startChange.c and the over-slop value, both read from
            // the arguments of this call.
            val delta = y0.b_2.e(startChange.c, overSlop.a)
            // u is read afresh after the launch block. When w_3 was already true from an earlier
            // event, this block creates no channel, so a u that is still null means the send is
            // skipped without an error.
            val channel = dragNode.u
            if (channel != null) {
                channel.l(y.DragEvent(delta))
            }
        }
        return Unit
    }

    /**
     * Kind 0 returns a Float; every other kind returns the shared unit value.
     */
    override fun body(p1: Any?, p2: Any?, p3: Any?): Any? {
        // These three locals are shared by the branches. modifier is the base that most modifier
        // chains here start from, empty is the marker compared with rememberedValue() to spot a
        // slot that holds nothing yet, and unit is returned by each branch that has no other
        // result.
        val modifier = s0.Modifiers.Empty
        val empty = Composer.Empty
        val unit = Unit
        when (kind) {
            0 -> {
                // Picks which of the two bounds a fling settles on.
                var direction = 0
                // p1 is the fling velocity, and p2 and p3 are the two candidate bounds. lowerBound
                // doubles as the result: each path either leaves it as it came in or overwrites
                // it, and its final value is returned.
                val velocity = p1 as Float
                var lowerBound = p2 as Float
                val upperBound = p3 as Float
                val pagerState = firstCapture as androidx.compose.foundation.pager.PagerState
                // forward is computed from the state and the raw velocity by
                // M9.PagerSnapHelpers.A, and it may be inverted for layout direction before any
                // rule reads it. The velocity itself is never changed, so the fast-fling test
                // below sees the caller's sign.
                var forward = M9.PagerSnapHelpers.A(pagerState, velocity)
                // On a horizontal pager the forward sense flips whenever the layout direction is
                // not Ltr, so the same swipe picks the mirrored bound in right-to-left layouts.
                if (pagerState.l().e != Orientation.Vertical) {
                    val ltr = LayoutDirection.Ltr
                    if ((secondCapture as LayoutDirection) != ltr) {
                        forward = !forward
                    }
                }
                val pageSize = pagerState.l().b
                val offsetInPages: Float
                // A zero page size would make the division below infinite or NaN. Treating the
                // offset as 0 pages keeps the bound choice defined.
                if (pageSize == 0) {
                    offsetInPages = 0.0f
                } else {
                    // The quotient is kept as offsetInPages and may be negative. Both it and its
                    // fractional part feed the position rules below.
                    offsetInPages = M9.PagerSnapHelpers.n(pagerState) / pageSize
                }
                // toInt truncates toward zero, so the fraction keeps the offset's sign. For
                // example, an offset of 600 with a page size of 1000 gives 0.6 pages and a
                // fraction of 0.6; an offset of -1.3 pages gives a fraction of -0.3.
                val fraction = offsetInPages - offsetInPages.toInt()
                val density = pagerState.q
                // Only a fling at or above the threshold converted by the density decides the
                // direction on its own; slower ones fall through to the position rules below.
                if (!(Math.abs(velocity) < density.x(z.k.a))) {
                    if (velocity > 0.0f) {
                        direction = 1
                    } else {
                        direction = 2
                    }
                }
                if (direction == 0) {
                    // Rules in order: past half a page, follow forward; otherwise, once the offset
                    // reaches the smaller of the threshold and half the n() size, measured as a
                    // fraction of n(), go against forward; otherwise take whichever bound is
                    // nearer to zero, and a tie takes upperBound.
                    val takeUpper = if (Math.abs(fraction) > 0.5f) {
                        forward
                    } else if (Math.abs(offsetInPages) >= Math.abs(Math.min(pagerState.q.x(H.K_2.a), pagerState.n() / 2.0f) / pagerState.n())) {
                        !forward
                    } else {
                        !(Math.abs(lowerBound) < Math.abs(upperBound))
                    }
                    if (takeUpper) {
                        lowerBound = upperBound
                    }
                } else if (direction != 1) {
                    // Direction 2, a fast fling with negative velocity, keeps lowerBound as passed
                    // in, whatever forward or the offset say.
                    if (direction != 2) {
                        lowerBound = 0.0f
                    }
                } else {
                    // Direction 1, a fast fling with positive velocity, returns upperBound
                    // regardless of layout direction, because forward is not consulted on this
                    // path.
                    lowerBound = upperBound
                }
                // The Float is returned boxed, since body's result type is Any?.
                return lowerBound
            }
            1 -> {
                val composer = p2 as Composer
                // This kind does not read p1. Tracing the guard's second argument: changed 16
                // gives 16 and so false, while changed 0, 1 or 17 gives true. The first argument
                // is just the low bit of changed.
                val changed = p3 as Int
                // When N returns false the branch emits nothing and calls Q instead. The same
                // guard opens kinds 1, 2, 3, 4, 5, 7 and 9.
                if (composer.shouldRunBody(changed and 1, (changed and 0x11) != 16)) {
                    val fillMaxSize = androidx.compose.foundation.layout.SizeModifiers.fillMaxSize
                    // The column stacks its children from the top and aligns them to the start.
                    // The nav host is its first child and the mini player, when shown, its second.
                    val columnPolicy = C.ColumnPolicies.columnMeasurePolicy(C.ArrangementValues.Top, s0.Alignments.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    // The key hash, the local map and the materialized modifier are all read
                    // before startReusableNode. They reach the node only through the updaterSet
                    // calls after it is created or reused.
                    val materialized = s0.ModifierCalls.materialize(composer, fillMaxSize)
                    val nodeFactory = R0.ComposeUiNodes.Constructor
                    composer.startReusableNode()
                    // inserting is true while this position is being composed for the first time,
                    // so createNode builds a fresh node from the factory; on later passes useNode
                    // takes up the node already there.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The node receives its measure policy, then its locals, then its key hash,
                    // then its modifier; every node in this file is set up in this same order.
                    g0.RuntimeCalls.updaterSet(R0.ComposeUiNodes.SetMeasurePolicy, composer, columnPolicy)
                    g0.RuntimeCalls.updaterSet(R0.ComposeUiNodes.SetResolvedCompositionLocals, composer, locals)
                    val setKeyHash = R0.ComposeUiNodes.SetCompositeKeyHash
                    // The key hash is written again only on the first pass (inserting) or when the stored
                    // value rememberedValue() differs from the current one, so an unchanged hash costs no write.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        kotlin.jvm.internal.InternalHelpers.applyCompoundKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    g0.RuntimeCalls.updaterSet(R0.ComposeUiNodes.SetModifier, composer, materialized)
                    val activity = firstCapture as MainActivity
                    // The !! throws NullPointerException if the activity has no navController when
                    // this content is built.
                    val navController = activity.navController!!
                    val contentPadding = androidx.compose.foundation.layout.PaddingModifiers.paddingValues(0.0f, 0.0f, 3)
                    // currentRoute may be null and is handed to appNavHost unchanged. It is read
                    // here, while the mini player choice below tests secondCapture instead.
                    val currentRoute = activity.currentRoute.getValue() as String?
                    val playerViewModelLazy = activity.musicPlayerViewModel
                    // The view model holder is read here for the nav host and read again inside
                    // the mini player branch, so both calls go through the same holder.
                    val playerViewModel = playerViewModelLazy.getValue() as MusicPlayerViewModel
                    if (!(1.0f > 0.0)) {
                        D.ArgumentFailures.a("invalid weight; must be greater than zero")
                    }
                    // LayoutWeightElement(1.0f, true) gives the nav host weight 1 with fill, so in
                    // this column it takes the height left after the mini player is measured.
                    H7.MiscHelpers.appNavHost(navController, contentPadding, currentRoute, playerViewModel, LayoutWeightElement(1.0f, true), composer, 48)
                    // The mini player is left out when secondCapture is one of "login",
                    // "server-finder" or "music_player". Either branch calls startReplaceGroup with its own key,
                    // and the endNodeOrReplaceGroup(false) below runs after both, so any new branch must call startReplaceGroup too.
                    if (!H7.CollectionHelpers.contains(H7.MiscHelpers.asList(arrayOf("login", "server-finder", "music_player")), secondCapture as String?)) {
                        composer.startReplaceGroup(-24099494)
                        val miniPlayerViewModel = playerViewModelLazy.getValue() as MusicPlayerViewModel
                        val invalid = composer.changed(activity)
                        var onClick = composer.rememberedValue()
                        // The click lambda is rebuilt only when changed(activity) reports a change or
                        // nothing has been stored yet; otherwise the stored instance from rememberedValue() is
                        // reused. The same caching pattern recurs in kinds 4, 5 and 9.
                        if (invalid || onClick === empty) {
                            // H3.j_2 is given the code 7 and the activity. This is why the check
                            // above keys the cache only on the activity and not on the view model.
                            onClick = H3.j_2(7, activity)
                            composer.updateRememberedValue(onClick)
                        }
                        // The mini player gets the freshly read view model, the cached click
                        // lambda and a modifier from s0.ModifierCalls.composed; the changed mask
                        // passed to it is 0.
                        MiniPlayerCalls.MiniPlayer(miniPlayerViewModel, onClick as Function0<Any?>, s0.ModifierCalls.composed(modifier, s0_2(1)), composer, 0)
                    } else {
                        // The excluded routes still open a replace group, under a different key,
                        // so the closing call below has a group to end on both paths.
                        composer.startReplaceGroup(-30767408)
                    }
                    composer.endNodeOrReplaceGroup(false)
                    // The false end closes whichever replace group was opened above. The true end
                    // then closes the column node started with startReusableNode; swapping the two
                    // would close them in the wrong nesting order.
                    composer.endNodeOrReplaceGroup(true)
                } else {
                    // When the guard declines, skipToGroupEnd leaves the content from the previous
                    // composition in place instead of emitting anything new. Kinds 2, 3, 4, 5, 7
                    // and 9 end the same way.
                    composer.skipToGroupEnd()
                }
                return unit
            }
            2 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldRunBody(changed and 1, (changed and 0x11) != 16)) {
                    // The item and nav controller are passed straight from the captures. The
                    // changed mask is not forwarded; this call receives 0 every time.
                    DetailsCalls.ItemDetailsContent(firstCapture as Item, secondCapture as NavHostController, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            3 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldRunBody(changed and 1, (changed and 0x11) != 16)) {
                    // The row labels come from two fixed string resource ids looked up through the
                    // composer. The first row's value is firstCapture and the second row's value
                    // is the item's path.
                    InfoSectionKt.InfoRow(ComposeHelpers.stringResource(2131886307, composer), firstCapture as String?, composer, 0)
                    val path = (secondCapture as Item).path
                    // The path row appears only when the item has a path; the first row is always
                    // shown, even if firstCapture is null.
                    if (path == null) {
                        // The two branches open groups with distinct keys, so the composer keeps
                        // the layout with a path row apart from the one without it.
                        composer.startReplaceGroup(-1130038850)
                    } else {
                        composer.startReplaceGroup(-1130038849)
                        InfoSectionKt.InfoRow(ComposeHelpers.stringResource(2131886545, composer), path, composer, 0)
                    }
                    composer.endNodeOrReplaceGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            4 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldRunBody(changed and 1, (changed and 0x11) != 16)) {
                    // One menu entry per option, in array order; an empty array renders no
                    // entries.
                    for (option in firstCapture as Array<DetailsMenuOption>) {
                        // Each option builds two remembered composable lambdas from
                        // DetailsMenuOptionContent: code 0 for the first content argument and code
                        // 1 for the fourth. Their fixed keys are the same on every pass of the
                        // loop.
                        val text = o0.ComposableLambdas.rememberComposableLambda(-1053351327, DetailsMenuOptionContent(option, 0), composer)
                        // The cast happens inside the loop, so with an empty array secondCapture
                        // is never cast and may hold any type without error.
                        val onSelect = secondCapture as Function1<Any?, Any?>
                        // The infix or, unlike ||, evaluates both calls every time, so
                        // changed(option.ordinal) still runs when f(onSelect) is already true.
                        val invalid = composer.changed(onSelect) or composer.changed(option.ordinal)
                        // rememberedValue is positional, so each loop pass reads the slot that
                        // belongs to its place in the array. If options are reordered, the ordinal
                        // check notices that a slot now serves a different option and rebuilds the
                        // lambda.
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === empty) {
                            // The lambda is built by F.i_2 from code 26, the callback and the
                            // option. Without this rebuild, a change to either input would leave
                            // clicks going to the old pair.
                            onClick = F.i_2(26, onSelect, option)
                            composer.updateRememberedValue(onClick)
                        }
                        b0.MenuCalls.dropdownMenuItem(text, onClick as Function0<Any?>, null, o0.ComposableLambdas.rememberComposableLambda(-1127623196, DetailsMenuOptionContent(option, 1), composer), false, null,
                            null, composer, 3078, 500)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            5 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldRunBody(changed and 1, (changed and 0x11) != 16)) {
                    // The download row spans the full width with 12 of padding around it and 12
                    // between its two children: the poster box and the details column.
                    val fullWidth = androidx.compose.foundation.layout.SizeModifiers.fillMaxWidth(modifier, 1.0f)
                    val spacing = 12f
                    val rowModifier = androidx.compose.foundation.layout.PaddingModifiers.padding(fullWidth, spacing)
                    val rowArrangement = C.ArrangementValues.spacedBy(spacing)
                    val centerVertically = s0.Alignments.CenterVertically
                    val rowPolicy = RowPolicies.rowMeasurePolicy(rowArrangement, centerVertically, composer, 6)
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = s0.ModifierCalls.materialize(composer, rowModifier)
                    // nodeFactory and the four setters below are read once and reused for every
                    // nested node this kind creates: poster, overlay, circle, details column,
                    // header row, title column and button row.
                    val nodeFactory = R0.ComposeUiNodes.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = R0.ComposeUiNodes.SetMeasurePolicy
                    g0.RuntimeCalls.updaterSet(setMeasurePolicy, composer, rowPolicy)
                    val setLocals = R0.ComposeUiNodes.SetResolvedCompositionLocals
                    g0.RuntimeCalls.updaterSet(setLocals, composer, rowLocals)
                    val setKeyHash = R0.ComposeUiNodes.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        kotlin.jvm.internal.InternalHelpers.applyCompoundKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = R0.ComposeUiNodes.SetModifier
                    g0.RuntimeCalls.updaterSet(setModifier, composer, rowMaterialized)
                    // The poster is 80 wide and 120 tall, and its corners are rounded with the
                    // same 12 that pads the row.
                    val posterModifier = ComposeHelpers.clip(androidx.compose.foundation.layout.SizeModifiers.height(androidx.compose.foundation.layout.SizeModifiers.width(modifier,
                        80f), 120f), K.ShapeValues.roundedCorners(spacing))
                    val entity = firstCapture as DownloadEntity
                    val status = entity.status
                    val completed = DownloadStatus.COMPLETED
                    // secondCapture must be a Context. Every DownloadAction built in this kind
                    // captures it along with the entity, so each of their cache checks tests both.
                    val context = secondCapture as Context
                    val clickModifier: androidx.compose.ui.Modifier
                    // Only a completed download makes the poster clickable (DownloadAction code
                    // 5). Every other status uses the bare modifier and gets no click handler.
                    if (status == completed) {
                        composer.startReplaceGroup(6772683)
                        val invalid = composer.changed(context) or composer.changed(entity)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === empty) {
                            // Code 5 selects the completed-poster click. The buttons below use the
                            // same DownloadAction type with codes 6, 0 and 1.
                            onClick = DownloadAction(context, entity, 5)
                            composer.updateRememberedValue(onClick)
                        }
                        clickModifier = androidx.compose.foundation.FoundationModifiers.clickable(modifier, false, null, onClick as Function0<Any?>, 15)
                        composer.endNodeOrReplaceGroup(false)
                    } else {
                        // Non-completed rows open and immediately close an empty group under their
                        // own key, so both branches leave the same number of groups behind.
                        composer.startReplaceGroup(1524243078)
                        composer.endNodeOrReplaceGroup(false)
                        clickModifier = modifier
                    }
                    val posterBoxModifier = posterModifier.f(clickModifier)
                    // The poster box stacks its children from the top start in call order: the
                    // image, then the overlay for completed downloads, then the Seen badge. A
                    // later child is drawn above an earlier one.
                    val posterBoxPolicy = C.BoxPolicies.boxMeasurePolicy(s0.Alignments.TopStart, false)
                    val posterKeyHash = composer.compoundKeyHash.hashCode()
                    val posterLocals = composer.currentCompositionLocalMap
                    val posterMaterialized = s0.ModifierCalls.materialize(composer, posterBoxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    g0.RuntimeCalls.updaterSet(setMeasurePolicy, composer, posterBoxPolicy)
                    g0.RuntimeCalls.updaterSet(setLocals, composer, posterLocals)
                    if (composer.inserting || composer.rememberedValue() != posterKeyHash) {
                        kotlin.jvm.internal.InternalHelpers.applyCompoundKeyHash(posterKeyHash, composer, posterKeyHash, setKeyHash)
                    }
                    g0.RuntimeCalls.updaterSet(setModifier, composer, posterMaterialized)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val serverUrl = ApiConfig.serverUrl
                    val item = entity.item
                    // The URL joins ApiConfig.serverUrl, "/Items/", the item id and the fixed
                    // image query in that order. A null item contributes a null id, and whatever
                    // V4.d_2.o makes of it is used as the URL.
                    val posterUrl = V4.d_2.o(serverUrl, "/Items/", item?.id,
                        "/Images/Primary?fillHeight=720&fillWidth=480&quality=96")
                    val namedItem = entity.item
                    // The description likewise receives a null name when the item is null.
                    val posterDescription = y.f_2.b("Poster for ", namedItem?.name)
                    val fillMaxSize = androidx.compose.foundation.layout.SizeModifiers.fillMaxSize
                    // The image fills the whole 80 by 120 poster box and shows
                    // DownloadComposables.posterPlaceholder as passed.
                    m4.AsyncImageCalls.d(posterUrl, posterDescription, fillMaxSize, DownloadComposables.posterPlaceholder, composer, 1573248, 48, 128952)
                    // The dimming overlay and the Play circle are drawn only for completed
                    // downloads, matching the poster click above.
                    if (entity.status == completed) {
                        composer.startReplaceGroup(1211462525)
                        // Both entries of overlayColors are set before asList runs, so the list
                        // passed on has two entries and no null: the transparent value first and
                        // the value named dimmed second.
                        val overlayColors = arrayOfNulls<z0.r_2>(2)
                        val transparent = z0.r_2.i
                        overlayColors[0] = z0.r_2(transparent)
                        val dimmed = z0.r_2.b(z0.r_2.b, 0.3f)
                        overlayColors[1] = z0.r_2(dimmed)
                        // The overlay fills the poster box and centres its single child, the Play
                        // circle.
                        val overlayModifier = androidx.compose.foundation.FoundationModifiers.background(fillMaxSize, d2.c_2.r(H7.MiscHelpers.asList(overlayColors)))
                        val center = s0.Alignments.Center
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
                        // The circle is 48 across and clipped to a circle. Its two-entry colour
                        // list is built like the overlay's, from iconColor with the factors 0.25
                        // and 0.15.
                        val circleModifier = ComposeHelpers.clip(androidx.compose.foundation.layout.SizeModifiers.size(modifier, 48f), K.ShapeValues.circle)
                        val circleColors = arrayOfNulls<z0.r_2>(2)
                        val iconColor = z0.r_2.d
                        val strongTint = z0.r_2.b(iconColor, 0.25f)
                        circleColors[0] = z0.r_2(strongTint)
                        val weakTint = z0.r_2.b(iconColor, 0.15f)
                        circleColors[1] = z0.r_2(weakTint)
                        val circleColorList = H7.MiscHelpers.asList(circleColors)
                        val circleBackground = com.bumptech.glide.SmallHelpers.alpha(androidx.compose.foundation.FoundationModifiers.background(circleModifier,
                            z0.G_2(circleColorList)), 0.5f)
                        val circlePolicy = C.BoxPolicies.boxMeasurePolicy(center, false)
                        val circleKeyHash = composer.compoundKeyHash.hashCode()
                        val circleLocals = composer.currentCompositionLocalMap
                        val circleMaterialized = s0.ModifierCalls.materialize(composer, circleBackground)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        g0.RuntimeCalls.updaterSet(setMeasurePolicy, composer, circlePolicy)
                        g0.RuntimeCalls.updaterSet(setLocals, composer, circleLocals)
                        if (composer.inserting || composer.rememberedValue() != circleKeyHash) {
                            kotlin.jvm.internal.InternalHelpers.applyCompoundKeyHash(circleKeyHash, composer, circleKeyHash, setKeyHash)
                        }
                        g0.RuntimeCalls.updaterSet(setModifier, composer, circleMaterialized)
                        // The Play icon is 32 across, sits inside the 48 circle that centres it,
                        // and uses iconColor, the same value its circle's colours start from.
                        IconCalls.icon(ComposeHelpers.playIcon(), "Play", androidx.compose.foundation.layout.SizeModifiers.size(modifier, 32f), iconColor, composer, 3504, 0)
                        // These two true ends close the circle node and then the overlay node,
                        // innermost first. The false end after the if/else closes the replace
                        // group from whichever branch ran.
                        composer.endNodeOrReplaceGroup(true)
                        composer.endNodeOrReplaceGroup(true)
                    } else {
                        composer.startReplaceGroup(1191070942)
                    }
                    composer.endNodeOrReplaceGroup(false)
                    // A null item or null userData counts as not played, so the Seen badge needs
                    // played to be exactly true.
                    if (entity.item?.userData?.played == true) {
                        composer.startReplaceGroup(1213229804)
                        val seenIcon = W7.IconHelpers.B()
                        val seenTint = z0.r_2.f
                        // boxScope.a receives TopEnd, and then 6 of padding and a 24 size follow.
                        // The tint z0.r_2.f is not the one used for the Play icon.
                        IconCalls.icon(seenIcon, "Seen",
                            androidx.compose.foundation.layout.SizeModifiers.size(androidx.compose.foundation.layout.PaddingModifiers.padding(boxScope.a(modifier,
                                s0.Alignments.TopEnd), 6f), 24f), seenTint, composer, 3120, 0)
                    } else {
                        composer.startReplaceGroup(1191070942)
                    }
                    composer.endNodeOrReplaceGroup(false)
                    // This true end closes the poster box, so the details column that follows
                    // becomes the row's second child.
                    composer.endNodeOrReplaceGroup(true)
                    // The details column fills the width given to it. It holds the header row and,
                    // for downloads that are DOWNLOADING or PAUSED, the progress section under it.
                    val detailsModifier = androidx.compose.foundation.layout.SizeModifiers.fillMaxWidth(WeightModifiers.a(1.0f), 1.0f)
                    val top = C.ArrangementValues.Top
                    val start = s0.Alignments.Start
                    val detailsPolicy = C.ColumnPolicies.columnMeasurePolicy(top, start, composer, 0)
                    val detailsKeyHash = composer.compoundKeyHash.hashCode()
                    val detailsLocals = composer.currentCompositionLocalMap
                    val detailsMaterialized = s0.ModifierCalls.materialize(composer, detailsModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    g0.RuntimeCalls.updaterSet(setMeasurePolicy, composer, detailsPolicy)
                    g0.RuntimeCalls.updaterSet(setLocals, composer, detailsLocals)
                    if (composer.inserting || composer.rememberedValue() != detailsKeyHash) {
                        kotlin.jvm.internal.InternalHelpers.applyCompoundKeyHash(detailsKeyHash, composer, detailsKeyHash, setKeyHash)
                    }
                    g0.RuntimeCalls.updaterSet(setModifier, composer, detailsMaterialized)
                    val headerModifier = androidx.compose.foundation.layout.SizeModifiers.fillMaxWidth(modifier, 1.0f)
                    // SpaceBetween pushes the title column to one end and the button row to the
                    // other, both centred vertically.
                    val headerPolicy = RowPolicies.rowMeasurePolicy(C.ArrangementValues.SpaceBetween, s0.Alignments.CenterVertically, composer, 54)
                    val headerKeyHash = composer.compoundKeyHash.hashCode()
                    val headerLocals = composer.currentCompositionLocalMap
                    val headerMaterialized = s0.ModifierCalls.materialize(composer, headerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    g0.RuntimeCalls.updaterSet(setMeasurePolicy, composer, headerPolicy)
                    g0.RuntimeCalls.updaterSet(setLocals, composer, headerLocals)
                    if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
                        kotlin.jvm.internal.InternalHelpers.applyCompoundKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash)
                    }
                    g0.RuntimeCalls.updaterSet(setModifier, composer, headerMaterialized)
                    // The title column gets WeightModifiers.a(1.0f), the same call that starts the
                    // details column's modifier. It holds the name, a gap of 4 and the status
                    // line.
                    val titleModifier = WeightModifiers.a(1.0f)
                    val titlePolicy = C.ColumnPolicies.columnMeasurePolicy(top, start, composer, 0)
                    val titleKeyHash = composer.compoundKeyHash.hashCode()
                    val titleLocals = composer.currentCompositionLocalMap
                    val titleMaterialized = s0.ModifierCalls.materialize(composer, titleModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    g0.RuntimeCalls.updaterSet(setMeasurePolicy, composer, titlePolicy)
                    g0.RuntimeCalls.updaterSet(setLocals, composer, titleLocals)
                    if (composer.inserting || composer.rememberedValue() != titleKeyHash) {
                        kotlin.jvm.internal.InternalHelpers.applyCompoundKeyHash(titleKeyHash, composer, titleKeyHash, setKeyHash)
                    }
                    g0.RuntimeCalls.updaterSet(setModifier, composer, titleMaterialized)
                    val displayName = entity.displayName
                    val typography = TypographyLocal.local
                    // The name uses the h style of the Typography read from TypographyLocal.local.
                    // The status line below reads the same local again for its l style.
                    TextCalls.text(displayName, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (composer.consume(typography) as Typography).h,
                        composer, 0, 0, 131070)
                    val smallGap = 4f
                    C.Spacers.spacer(composer, androidx.compose.foundation.layout.SizeModifiers.height(modifier, smallGap))
                    val statusText = DownloadComposables.statusText(entity)
                    val statusStyle = (composer.consume(typography) as Typography).l
                    // statusColor receives the status and the composer, so the text colour follows
                    // entity.status alongside the status text.
                    TextCalls.text(statusText, null, DownloadComposables.statusColor(entity.status, composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        statusStyle, composer, 0, 0, 131066)
                    // This true end closes the title column, so the button row becomes the header
                    // row's second child.
                    composer.endNodeOrReplaceGroup(true)
                    val buttonGap = 8f
                    // Buttons sit 8 apart and are centred vertically; the row itself takes the
                    // bare modifier.
                    val buttonRowPolicy = RowPolicies.rowMeasurePolicy(C.ArrangementValues.spacedBy(buttonGap), centerVertically, composer, 6)
                    val buttonRowKeyHash = composer.compoundKeyHash.hashCode()
                    val buttonRowLocals = composer.currentCompositionLocalMap
                    val buttonRowMaterialized = s0.ModifierCalls.materialize(composer, modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    g0.RuntimeCalls.updaterSet(setMeasurePolicy, composer, buttonRowPolicy)
                    g0.RuntimeCalls.updaterSet(setLocals, composer, buttonRowLocals)
                    if (composer.inserting || composer.rememberedValue() != buttonRowKeyHash) {
                        kotlin.jvm.internal.InternalHelpers.applyCompoundKeyHash(buttonRowKeyHash, composer, buttonRowKeyHash, setKeyHash)
                    }
                    g0.RuntimeCalls.updaterSet(setModifier, composer, buttonRowMaterialized)
                    // DOWNLOADING gets an action button with code 6 and PAUSED one with code 0;
                    // any other status has no leading button. Each branch still calls startReplaceGroup and
                    // endNodeOrReplaceGroup(false) so the sequence of calls stays the same.
                    when (entity.status) {
                        DownloadStatus.DOWNLOADING -> {
                            composer.startReplaceGroup(-608556225)
                            val invalid = composer.changed(context) or composer.changed(entity)
                            var onClick = composer.rememberedValue()
                            if (invalid || onClick === empty) {
                                onClick = DownloadAction(context, entity, 6)
                                composer.updateRememberedValue(onClick)
                            }
                            b0.ButtonCalls.iconButton(onClick as Function0<Any?>, null, false, null, null, DownloadComposables.downloadingButtonIcon, composer, 1572864, 62)
                            composer.endNodeOrReplaceGroup(false)
                        }
                        DownloadStatus.PAUSED -> {
                            composer.startReplaceGroup(-607986631)
                            val invalid = composer.changed(context) or composer.changed(entity)
                            var onClick = composer.rememberedValue()
                            if (invalid || onClick === empty) {
                                onClick = DownloadAction(context, entity, 0)
                                composer.updateRememberedValue(onClick)
                            }
                            b0.ButtonCalls.iconButton(onClick as Function0<Any?>, null, false, null, null, DownloadComposables.pausedButtonIcon, composer, 1572864, 62)
                            composer.endNodeOrReplaceGroup(false)
                        }
                        else -> {
                            composer.startReplaceGroup(-607444348)
                            composer.endNodeOrReplaceGroup(false)
                        }
                    }
                    // The trailing button with action code 1 appears for every status.
                    val invalidTrailing = composer.changed(context) or composer.changed(entity)
                    // The trailing button's slot is read after whichever leading branch ran. Each
                    // branch is its own replace group, so this slot sits at the same place for
                    // every status.
                    var onTrailingClick = composer.rememberedValue()
                    if (invalidTrailing || onTrailingClick === empty) {
                        onTrailingClick = DownloadAction(context, entity, 1)
                        composer.updateRememberedValue(onTrailingClick)
                    }
                    b0.ButtonCalls.iconButton(onTrailingClick as Function0<Any?>, null, false, null, null, DownloadComposables.trailingButtonIcon, composer, 1572864, 62)
                    // These two ends close the button row and then the header row.
                    composer.endNodeOrReplaceGroup(true)
                    composer.endNodeOrReplaceGroup(true)
                    // The progress bar and its text line appear only while DOWNLOADING or PAUSED.
                    if (entity.status != DownloadStatus.DOWNLOADING
                        && entity.status != DownloadStatus.PAUSED) {
                        composer.startReplaceGroup(-1145770610)
                    } else {
                        composer.startReplaceGroup(-1120248248)
                        C.Spacers.spacer(composer, androidx.compose.foundation.layout.SizeModifiers.height(modifier, buttonGap))
                        // The progress lambda is keyed on the entity alone, since DownloadProgress
                        // is given only the entity and code 0. A new context does not rebuild it.
                        val invalidProgress = composer.changed(entity)
                        var progress = composer.rememberedValue()
                        if (invalidProgress || progress === empty) {
                            progress = DownloadProgress(entity, 0)
                            composer.updateRememberedValue(progress)
                        }
                        // linearProgress takes the lambda, not a number, so the value is obtained
                        // through DownloadProgress rather than fixed at this point.
                        ProgressCalls.linearProgress(progress as Function0<Any?>, androidx.compose.foundation.layout.SizeModifiers.fillMaxWidth(modifier, 1.0f), 0L, 0L, 0, 0.0f,
                            null, composer, 48, 124)
                        C.Spacers.spacer(composer, androidx.compose.foundation.layout.SizeModifiers.height(modifier, smallGap))
                        // toInt truncates, so a progress of 0.456 shows "45%" rather than rounding
                        // up to 46.
                        TextCalls.text("${(entity.progress * 100).toInt()}% - ${DownloadComposables.formatBytes(entity.downloadedBytes)}" +
                            " / ${DownloadComposables.formatBytes(entity.totalBytes)}", null, 0L, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, (composer.consume(typography) as Typography).l, composer, 0, 0, 131070)
                    }
                    // The false end closes the progress replace group. The two true ends then
                    // close the details column and the outer row, which leaves every node opened
                    // in this kind closed.
                    composer.endNodeOrReplaceGroup(false)
                    composer.endNodeOrReplaceGroup(true)
                    composer.endNodeOrReplaceGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            6 -> {
                // p1 is the style to apply, and p2 and p3 are the start and end offsets within the
                // Spannable held in firstCapture.
                val spanStyle = p1 as androidx.compose.ui.text.SpanStyle
                val start = p2 as Int
                val end = p3 as Int
                // fontFamily is passed to resolve as read, with no default even when it is null,
                // unlike the three values below.
                val fontFamily = spanStyle.f
                val styleWeight = spanStyle.c
                // Missing style parts get defaults before the lookup: weight FontWeight.Normal, style 0,
                // synthesis 65535. A span that sets none of them therefore still resolves a
                // typeface.
                val weight = if (styleWeight == null) FontWeight.Normal else styleWeight
                val fontStyle = spanStyle.d
                val style = if (fontStyle != null) fontStyle.a else 0
                val fontSynthesis = spanStyle.e
                val synthesis = if (fontSynthesis != null) fontSynthesis.a else 65535
                // secondCapture must be an A9.E_2 whose b holds a k1.ParagraphFonts, and that
                // object's e must be a g1.FontResolver; any other shape throws ClassCastException.
                val intrinsics = (secondCapture as A9.E_2).b as k1.ParagraphFonts
                val resolved = (intrinsics.e as g1.FontResolver).resolve(fontFamily, weight, style, synthesis)
                val typeface: Typeface
                // When the result is not an app.dispatch.ImmutableTypefaceResult, Q1.TintAttributes receives it
                // together with the previous intrinsics.j and replaces that value, and the typeface
                // is read from the new holder. An ImmutableTypefaceResult supplies the typeface
                // directly and leaves intrinsics.j unchanged.
                if (resolved !is app.dispatch.ImmutableTypefaceResult) {
                    val previous = intrinsics.j
                    val tracker = Q1.TintAttributes(resolved, previous)
                    intrinsics.j = tracker
                    // tracker.d is cast to Typeface only after intrinsics.j has been replaced, so
                    // a failing cast still leaves the new holder stored.
                    typeface = tracker.d as Typeface
                } else {
                    typeface = resolved.value as Typeface
                }
                // The span is built by f1.b_2 from code 1 and the typeface, and it covers start to
                // end in firstCapture; the flag value 33 goes to setSpan unchanged.
                val typefaceSpan = f1.b_2(1, typeface)
                (firstCapture as Spannable).setSpan(typefaceSpan, start, end, 33)
                return unit
            }
            7 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldRunBody(changed and 1, (changed and 0x11) != 16)) {
                    // The card is a full-width column with the image frame on top and the info
                    // column below it.
                    val cardModifier = androidx.compose.foundation.layout.SizeModifiers.fillMaxWidth(modifier, 1.0f)
                    val top = C.ArrangementValues.Top
                    val start = s0.Alignments.Start
                    val cardPolicy = C.ColumnPolicies.columnMeasurePolicy(top, start, composer, 0)
                    val cardKeyHash = composer.compoundKeyHash.hashCode()
                    val cardLocals = composer.currentCompositionLocalMap
                    val cardMaterialized = s0.ModifierCalls.materialize(composer, cardModifier)
                    val nodeFactory = R0.ComposeUiNodes.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = R0.ComposeUiNodes.SetMeasurePolicy
                    g0.RuntimeCalls.updaterSet(setMeasurePolicy, composer, cardPolicy)
                    val setLocals = R0.ComposeUiNodes.SetResolvedCompositionLocals
                    g0.RuntimeCalls.updaterSet(setLocals, composer, cardLocals)
                    val setKeyHash = R0.ComposeUiNodes.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != cardKeyHash) {
                        kotlin.jvm.internal.InternalHelpers.applyCompoundKeyHash(cardKeyHash, composer, cardKeyHash, setKeyHash)
                    }
                    val setModifier = R0.ComposeUiNodes.SetModifier
                    g0.RuntimeCalls.updaterSet(setModifier, composer, cardMaterialized)
                    val frameModifier = androidx.compose.foundation.layout.PaddingModifiers.aspectRatio(androidx.compose.foundation.layout.SizeModifiers.fillMaxWidth(modifier,
                        1.0f), 0.66f)
                    val frameColor = z0.GraphicsCalls.packedColor(4282137660L)
                    val rectangle = z0.GraphicsCalls.rectangle
                    // The frame fills the card's width, takes aspectRatio 0.66, and gets a solid
                    // colour behind the image, drawn as a rectangle.
                    val framed = androidx.compose.foundation.FoundationModifiers.background(frameModifier, frameColor, rectangle)
                    val framePolicy = C.BoxPolicies.boxMeasurePolicy(s0.Alignments.TopStart, false)
                    val frameKeyHash = composer.compoundKeyHash.hashCode()
                    val frameLocals = composer.currentCompositionLocalMap
                    val frameMaterialized = s0.ModifierCalls.materialize(composer, framed)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    g0.RuntimeCalls.updaterSet(setMeasurePolicy, composer, framePolicy)
                    g0.RuntimeCalls.updaterSet(setLocals, composer, frameLocals)
                    if (composer.inserting || composer.rememberedValue() != frameKeyHash) {
                        kotlin.jvm.internal.InternalHelpers.applyCompoundKeyHash(frameKeyHash, composer, frameKeyHash, setKeyHash)
                    }
                    g0.RuntimeCalls.updaterSet(setModifier, composer, frameMaterialized)
                    val image = firstCapture as RemoteImage
                    // The image is loaded from image.url and fills the frame.
                    m4.AsyncImageCalls.b(image.url, null, androidx.compose.foundation.layout.SizeModifiers.fillMaxSize, composer, 1573296)
                    // This true end closes the frame box, so the info column that follows is the
                    // card's second child.
                    composer.endNodeOrReplaceGroup(true)
                    // The info column gets its own background colour and then 8 of padding, so its
                    // texts sit inside the coloured area.
                    val infoModifier = androidx.compose.foundation.layout.PaddingModifiers.padding(androidx.compose.foundation.FoundationModifiers.background(androidx.compose.foundation.layout.SizeModifiers.fillMaxWidth(modifier,
                        1.0f), z0.GraphicsCalls.packedColor(4280032284L), rectangle), 8f)
                    val infoPolicy = C.ColumnPolicies.columnMeasurePolicy(top, start, composer, 0)
                    val infoKeyHash = composer.compoundKeyHash.hashCode()
                    val infoLocals = composer.currentCompositionLocalMap
                    val infoMaterialized = s0.ModifierCalls.materialize(composer, infoModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    g0.RuntimeCalls.updaterSet(setMeasurePolicy, composer, infoPolicy)
                    g0.RuntimeCalls.updaterSet(setLocals, composer, infoLocals)
                    if (composer.inserting || composer.rememberedValue() != infoKeyHash) {
                        kotlin.jvm.internal.InternalHelpers.applyCompoundKeyHash(infoKeyHash, composer, infoKeyHash, setKeyHash)
                    }
                    g0.RuntimeCalls.updaterSet(setModifier, composer, infoMaterialized)
                    val providerName = image.providerName
                    val textColor = z0.r_2.d
                    // The provider name is 11 sp at medium weight in textColor; the size line
                    // below it is 10 sp.
                    TextCalls.text(providerName, null, textColor, H7.MiscHelpers.sp(11), FontWeight.Medium, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 1597824, 0, 262058)
                    // Renders the size as, for example, "1920 × 1080".
                    TextCalls.text("${image.width} \u00d7 ${image.height}", null, z0.r_2.b(textColor, 0.6f),
                        H7.MiscHelpers.sp(10), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24960, 0, 262122)
                    val communityRating = image.communityRating
                    var parsedRating: Double?
                    try {
                        if (o9.o_2.R(communityRating)) {
                            parsedRating = communityRating.toDouble()
                        } else {
                            parsedRating = null
                        }
                    } catch (e: NumberFormatException) {
                        parsedRating = null
                    }
                    val rating = if (parsedRating != null) parsedRating else 0.0
                    val parsedVotes = o9.StringFunctions.a0(image.voteCount)
                    // A vote count that cannot be parsed becomes 0. An image with neither value
                    // readable therefore shows "0.0 • 0 votes".
                    val votes = if (parsedVotes != null) parsedVotes else 0
                    val ratingRowModifier = androidx.compose.foundation.layout.SizeModifiers.fillMaxWidth(modifier, 1.0f)
                    val ratingRowPolicy = RowPolicies.rowMeasurePolicy(C.ArrangementValues.SpaceBetween, s0.Alignments.CenterVertically, composer, 54)
                    val ratingRowKeyHash = composer.compoundKeyHash.hashCode()
                    val ratingRowLocals = composer.currentCompositionLocalMap
                    val ratingRowMaterialized = s0.ModifierCalls.materialize(composer, ratingRowModifier)
                    // The rating row reads the node factory and setters directly again instead of
                    // reusing the locals from above; they come from the same R0.ComposeUiNodes
                    // members.
                    val rowNodeFactory = R0.ComposeUiNodes.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowNodeFactory)
                    } else {
                        composer.useNode()
                    }
                    g0.RuntimeCalls.updaterSet(R0.ComposeUiNodes.SetMeasurePolicy, composer, ratingRowPolicy)
                    g0.RuntimeCalls.updaterSet(R0.ComposeUiNodes.SetResolvedCompositionLocals, composer, ratingRowLocals)
                    val setRowKeyHash = R0.ComposeUiNodes.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != ratingRowKeyHash) {
                        kotlin.jvm.internal.InternalHelpers.applyCompoundKeyHash(ratingRowKeyHash, composer, ratingRowKeyHash, setRowKeyHash)
                    }
                    g0.RuntimeCalls.updaterSet(R0.ComposeUiNodes.SetModifier, composer, ratingRowMaterialized)
                    // String.format uses the default locale, so the decimal separator follows the
                    // device; 7.5 may show as "7,5".
                    TextCalls.text(String.format("%.1f", rating) + " \u2022 "
                        + votes + " votes", null, z0.r_2.b(z0.r_2.d, 0.6f), H7.MiscHelpers.sp(10), null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, composer, 24960, 0, 262122)
                    val buttonModifier = androidx.compose.foundation.layout.SizeModifiers.size(modifier, 24f)
                    val buttonIcon = ImageComposables.actionButtonIcon
                    // The action button calls secondCapture, which must be a Function0, and is 24
                    // across. It sits at the other end of the SpaceBetween row from the rating
                    // text.
                    b0.ButtonCalls.iconButton(secondCapture as Function0<Any?>, buttonModifier, false, null, null, buttonIcon, composer, 1572912, 60)
                    // The three ends close the rating row, the info column and the card column,
                    // innermost first.
                    composer.endNodeOrReplaceGroup(true)
                    composer.endNodeOrReplaceGroup(true)
                    composer.endNodeOrReplaceGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            8 -> {
                // p1 is the playlist id and p2 the name, yet PlaylistTask receives name before
                // playlistId, so keep this order when changing either side.
                val playlistId = p1 as String
                val name = p2 as String
                // flag is passed to PlaylistTask unchanged, and null goes in as its first
                // argument.
                val flag = p3 as Boolean
                val viewModel = firstCapture as ItemsViewModel
                val scope = ViewModels.viewModelScope(viewModel)
                // The task runs in the scope that ViewModels.viewModelScope returns for this view
                // model, on x9.IoDispatcher.c, with 2 passed as the last argument.
                q9.LaunchCalls.launch(scope, x9.IoDispatcher.c, PlaylistTask(null, name, playlistId, viewModel, flag), 2)
                (secondCapture as MutableState<Any?>).setValue(false)
                return unit
            }
            9 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldRunBody(1 and changed, (changed and 0x11) != 16)) {
                    // firstCapture must be a NavHostController, and it is the only key the three
                    // caches below test.
                    val navController = firstCapture as NavHostController
                    // Each of the three actions caches its own lambda, keyed only on
                    // navController; codes 11, 12 and 13 passed to H3.TopBarAction tell the actions apart.
                    val invalidFirst = composer.changed(navController)
                    var firstAction = composer.rememberedValue()
                    if (invalidFirst || firstAction === empty) {
                        firstAction = H3.TopBarAction(navController, 11)
                        composer.updateRememberedValue(firstAction)
                    }
                    // The first two buttons get no modifier, and their icons come from
                    // TopBarComposables.
                    b0.ButtonCalls.iconButton(firstAction as Function0<Any?>, null, false, null, null, TopBarComposables.firstActionIcon, composer, 1572864, 62)
                    val invalidSecond = composer.changed(navController)
                    var secondAction = composer.rememberedValue()
                    if (invalidSecond || secondAction === empty) {
                        secondAction = H3.TopBarAction(navController, 12)
                        composer.updateRememberedValue(secondAction)
                    }
                    b0.ButtonCalls.iconButton(secondAction as Function0<Any?>, null, false, null, null, TopBarComposables.secondActionIcon, composer, 1572864, 62)
                    val invalidThird = composer.changed(navController)
                    var thirdAction = composer.rememberedValue()
                    if (invalidThird || thirdAction === empty) {
                        thirdAction = H3.TopBarAction(navController, 13)
                        composer.updateRememberedValue(thirdAction)
                    }
                    val onThirdClick = thirdAction as Function0<Any?>
                    // Only the third button gets 4 of end padding; the other two use no modifier.
                    val endPadding = androidx.compose.foundation.layout.PaddingModifiers.padding(s0.Modifiers.Empty, 0.0f, 0.0f, 4f, 0.0f, 11)
                    val iconState = secondCapture as AppBarIconState
                    // The third button's icon is a remembered composable lambda built from the
                    // AppBarIconState in secondCapture, so secondCapture must hold that type.
                    b0.ButtonCalls.iconButton(onThirdClick, endPadding, false, null, null, o0.ComposableLambdas.rememberComposableLambda(-279507495, C.o_2(20, iconState), composer), composer, 1572912,
                        60)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Kind 10 delegates to onDrag, which returns Unit whether or not dragNode.r accepts
            // the change.
            10 -> return onDrag(p1, p2, p3)
            else -> {
                val ownerUpdater = z9.MutexLock.h
                // firstCapture must be a z9.MutexLock. secondCapture and all three arguments are
                // ignored on this path.
                val lock = firstCapture as z9.MutexLock
                // The owner field is cleared through the updater before b(null) runs on the same
                // lock.
                ownerUpdater.set(lock, null)
                lock.b(null)
                return unit
            }
        }
    }
}
