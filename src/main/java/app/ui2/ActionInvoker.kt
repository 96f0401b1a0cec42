/*
 * Packs many small zero-argument actions into one class. Each instance holds three untyped slots
 * plus a kind number, and invoke casts the slots to the types that kind expects and runs that
 * action. Most kinds read or write Compose MutableState values, call stored callbacks, navigate,
 * or start coroutines through q9.LaunchCalls.launch, using a scope from a slot or from a view
 * model. Other kinds work on layout geometry, composition change buffers, slot writers or
 * bring-into-view queues. An instance keeps nothing beyond its constructor arguments, so each call
 * acts on whatever the slots hold at that moment.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui2

import androidx.navigation.NavHostController
import R0.NodeBounds
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModels
import app.home.ui.HomeViewModel
import app.home.ui.ShowLoadingCoroutine
import app.itemdetail.AddItemsToPlaylist
import app.itemdetail.PlaylistViewModel
import app.player2.MusicPlayerViewModel
import app.profile.ProfileViewModel
import app.profile.UploadPrimaryImage
import androidx.compose.material3.SheetState
import b0.ExpandSheetJob
import androidx.compose.material3.SheetValue
import com.alrolio.jellywave.data.models.DownloadEntity
import com.alrolio.jellywave.data.models.DownloadStatus
import com.alrolio.jellywave.data.models.items.Item
import g0.PendingEdits
import g0.SlotWriter
import g0.X
import h0.NestedEntries
import y.BringIntoViewAnimation
import o1.a
import b0.d

/**
 * The meaning of primary, secondary and tertiary depends entirely on kind. A slot holding a
 * different class than its branch expects makes invoke fail with ClassCastException.
 */
class ActionInvoker(
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val kind: Int
) : Function0<Any?> {
    /**
     * Builds the kind 7 action, placing the composer changes, change list and pending edits in the
     * primary, secondary and tertiary slots in that order.
     */
    constructor(primary: g0.ComposerChanges, secondary: h0.ChangeList, tertiary: PendingEdits, x: X) : this(
        primary,
        secondary,
        tertiary,
        7
    )

    /**
     * Kinds 0 through 18 have their own branches. Every other value runs the final branch, which
     * expects a ContentInViewNode, a BringIntoViewAnimation and a ScrollDistanceCalculator.
     */
    override fun invoke(): Any? {
        val p = primary
        val s = secondary
        val t = tertiary
        when (kind) {
            0 -> {
                // Reads the current intervals from the State slot and the item range from the
                // view's e.f state, then combines them through KeyIndexMap before building the
                // list content.
                val index = (p as androidx.compose.runtime.State<*>).value as E.LazyListIntervals
                val itemscope = s as E.LazyListStateView
                val itemdata = itemscope.e.f.value as IntRange
                val modifier = B2.KeyIndexMap(itemdata, index)
                return E.LazyListContent(itemscope, index, t as E.LazyItemScopeHolder, modifier)
            }
            1 -> {
                // The listener in p.b must be non-null, or the !! throws NullPointerException. It
                // receives the host of the address URL together with the handshake's peer
                // certificate list.
                val listener = (p as B9.f_2).b!!
                val builder = (s as okhttp3.Handshake).peerCertificates
                val data = (t as okhttp3.Address).url.host
                return listener.n(data, builder)
            }
            2 -> {
                val fn1 = (p as MutableState<Any?>).value as Function4<Any?, Any?, Any?, Any?, Any?>
                val shape = (s as MutableState<Any?>).value as Function1<Any?, Any?>
                val role = (t as Function0<Any?>).invoke()
                // Both MutableStates are read at call time, so the latest stored functions are
                // used. The Function0 result must be a Number and is truncated by toInt, so 2.9
                // becomes 2.
                return H.s_2(fn1, shape, (role as Number).toInt())
            }
            3 -> {
                val layout = s as NodeBounds
                val bounds = t as (() -> androidx.compose.ui.geometry.Rect?)
                val receiver = p as I.BringIntoViewResponderNode
                // A null rect from M0 ends the action with a null result before measured.w is
                // looked at.
                val rect = I.BringIntoViewResponderNode.M0(receiver, layout, bounds)
                    ?: return null
                val measured = receiver.o
                val isZero = o1.l.a(measured.w, 0L)
                // A zero measured.w is reported through B.Failures.c before any offset is computed.
                if (isZero) {
                    B.Failures.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                }
                val dx = measured.Q0(rect, measured.w)
                // negates both packed coordinates
                val flipped = dx xor -0x7fffffff80000000L
                return rect.h(flipped)
            }
            4 -> {
                // Passes Expanded to the state's d.d function. When that returns false nothing is
                // launched, yet the action still returns true.
                val sheet = ((p as SheetState).d.d.invoke(SheetValue.Expanded)) as Boolean
                if (!sheet) {
                    return true
                }
                // The job is given the SheetState from tertiary, which need not be the same object
                // as primary, and true is returned without waiting for the job.
                q9.LaunchCalls.launch(
                    s as kotlinx.coroutines.CoroutineScope,
                    null,
                    ExpandSheetJob(t as SheetState, null),
                    3
                )
                return true
            }
            5 -> {
                val sheet = p as SheetState
                // A hidden sheet is left alone and the flag in tertiary keeps its value. A visible
                // sheet gets a hide job, and the flag is set to false at once without waiting for
                // the job.
                if (sheet.isVisible) {
                    q9.LaunchCalls.launch(
                        s as kotlinx.coroutines.CoroutineScope,
                        null,
                        c0.HideSheetJob(sheet, null),
                        3
                    )
                    (t as MutableState<Any?>).value = false
                }
                return Unit
            }
            6 -> {
                // Only a null status runs the callback with the item. Any existing download status
                // makes this a no-op.
                val currentStatus = p as DownloadStatus?
                if (currentStatus == null) {
                    (s as Function1<Any?, Any?>).invoke(t as Item?)
                }
                return Unit
            }
            7 -> {
                val composer = s as h0.ChangeList
                val edits = t as PendingEdits
                val vm = p as g0.ComposerChanges
                // Points buffer.b at the supplied change list and clears vm.o and vm.v while vm.G
                // holds the pending edits. The previous values are kept in locals for restoring.
                val buffer = vm.M
                val savedWriter = buffer.b
                buffer.b = composer
                val prevFlush = vm.G
                val prevChange = vm.o
                val prevGroup = vm.v
                vm.o = null
                vm.v = null
                try {
                    vm.G = edits
                    val savedReader = buffer.e
                    try {
                        buffer.e = false
                        throw NullPointerException()
                    } finally {
                        // The nested finally blocks restore buffer.e first, then vm.G, vm.o, vm.v
                        // and buffer.b. Every field swapped above gets its saved value back
                        // however the body exits.
                        buffer.e = savedReader
                    }
                } finally {
                    vm.G = prevFlush
                    vm.o = prevChange
                    vm.v = prevGroup
                    buffer.b = savedWriter
                }
            }
            8 -> {
                val h = s as SlotWriter
                val start = p as g0.Anchor?
                if (start != null) {
                    // Passes h.c(start) minus h.t to h.a. For example, with h.c giving 12 and t at
                    // 5, the value passed is 7.
                    val end = h.c(start) - h.t
                    h.a(end)
                }
                val v = com.bumptech.glide.StaticHelpers.groupEntries(h, null, h.t, null)
                val prev = H7.CollectionHelpers.lastOrNull(v) as r0.MovableContentEntry?
                val last = if (prev != null) prev.a else null
                // The NestedEntries slot builds the descendants from the last entry's a value, or
                // from null when groupEntries returned no entry.
                var descendants = (t as NestedEntries).a(last)
                // With no last entry, or with no descendants, the two lists are simply joined.
                if (last == null || descendants.isEmpty()) {
                    return H7.CollectionHelpers.plus(v, descendants)
                }
                val w = H7.CollectionHelpers.first(descendants) as r0.MovableContentEntry
                val rest = H7.CollectionHelpers.drop(1, descendants)
                // Otherwise the first descendant is replaced by a fresh entry wrapping last. For
                // example, v=[A,B] with descendants [D1,D2] yields [A,B,E,D2], where E is
                // MovableContentEntry(null, B.a).
                val key = H7.MiscHelpers.listOf(r0.MovableContentEntry(null, last))
                descendants = H7.CollectionHelpers.plus(key, rest)
                return H7.CollectionHelpers.plus(v, descendants)
            }
            9 -> {
                val state: State<Any?> = s as MutableState<Any?>
                // The callback runs only when l0 returns false for the text. It receives F0 of the
                // text as a string and the current flag from tertiary.
                if (!o9.TextSearch.l0(state.value as String)) {
                    val input = o9.TextSearch.F0(state.value as String).toString()
                    val override = (t as MutableState<Any?>).value as Boolean
                    (p as Function2<String, Boolean, Any?>).invoke(input, override)
                }
                return Unit
            }
            // Stores the item from primary, null included, into secondary's state and sets
            // tertiary's flag to false.
            10 -> {
                (s as MutableState<Any?>).value = p as Item?
                (t as MutableState<Any?>).value = false
                return Unit
            }
            11 -> {
                // Nothing is launched when no item is selected or when the selected item has no
                // id.
                val item = (p as MutableState<Any?>).value as Item?
                if (item == null) {
                    return Unit
                }
                val id = item.id
                if (id == null) {
                    return Unit
                }
                val vm = s as PlaylistViewModel
                val selected = t as List<Any?>
                val scope = ViewModels.viewModelScope(vm)
                val dispatchers = q9.CoroutineDispatchers.a
                val d = x9.IoDispatcher.c
                // The job runs in the view model's scope on x9.IoDispatcher.c and is given the
                // view model, the list object from tertiary and the item id.
                q9.LaunchCalls.launch(
                    scope,
                    d,
                    AddItemsToPlaylist(vm, selected, id, null),
                    2
                )
                return Unit
            }
            12 -> {
                // A null list is passed through unchanged along with the entity.
                val deleteItem = t as ArrayList<Any?>?
                (p as Function2<DownloadEntity?, ArrayList<Any?>?, Any?>).invoke(
                    s as DownloadEntity?,
                    deleteItem
                )
                return Unit
            }
            13 -> {
                val tracks = s as ArrayList<DownloadEntity>
                (p as MusicPlayerViewModel).playOfflineTracks(0, tracks)
                H7.navigateToPlayer(t as NavHostController)
                return Unit
            }
            14 -> {
                // Both parts are joined as text, so a null query or path appears as the word null
                // in the route. For example, query cat and path x give remote_image_search/cat/x.
                val query = s as String?
                val imagePath = t as String?
                val route = "remote_image_search/" + query + "/" + imagePath
                (p as NavHostController).navigate(route)
                return Unit
            }
            // Runs the callback with secondary before clearing the flag in tertiary.
            15 -> {
                (p as Function1<Any?, Any?>).invoke(s)
                (t as MutableState<Any?>).value = false
                return Unit
            }
            16 -> {
                val vmScope = s as HomeViewModel
                val count = t as MutableState<Any?>
                // The coroutine gets the view model and the counter state and is launched in the
                // scope from primary, not in the view model's own scope.
                val coroutine = ShowLoadingCoroutine(vmScope, count, null)
                q9.LaunchCalls.launch(p as kotlinx.coroutines.CoroutineScope, null, coroutine, 3)
                return Unit
            }
            17 -> {
                val dialog = p as ProfileViewModel
                val context = s as Context
                // The upload runs in the view model's scope on x9.IoDispatcher.c. The flag is set
                // to false right after launching, without waiting for the upload.
                val scope = ViewModels.viewModelScope(dialog)
                val dispatchers = q9.CoroutineDispatchers.a
                val d = x9.IoDispatcher.c
                q9.LaunchCalls.launch(
                    scope,
                    d,
                    UploadPrimaryImage(dialog, context, null),
                    2
                )
                (t as MutableState<Any?>).value = false
                return Unit
            }
            // Stores the string from primary, null included, and clears the flag.
            18 -> {
                (s as MutableState<Any?>).value = p as String?
                (t as MutableState<Any?>).value = false
                return Unit
            }
            else -> {
                // Works from the end of scope.s.a. When the last request's rect function returns
                // null, or its rect passes O0 against scope.w, the entry taken through k at index
                // c - 1 has b.f called with Unit. The loop stops when the queue is empty or at the
                // first rect that fails O0.
                val scope = p as y.ContentInViewNode
                while (true) {
                    val stack = scope.s.a
                    val size = stack.c
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    val item = stack.a[size - 1] as y.BringIntoViewRequest
                    val check = (item.a.invoke()) as androidx.compose.ui.geometry.Rect?
                    if (check != null) {
                        val visible = scope.O0(check, scope.w)
                        if (!visible) {
                            break
                        }
                    }
                    val queue = scope.s
                    val pinned = queue.a
                    (pinned.k(pinned.c - 1) as y.BringIntoViewRequest).b.f(Unit)
                }
                // The u flag is cleared only when N0 yields a rect that also passes O0. A null N0
                // leaves it set.
                if (scope.u) {
                    val probe = scope.N0()
                    val visible = probe != null && scope.O0(probe, scope.w)
                    if (visible) {
                        scope.u = false
                    }
                }
                // The result of M0 is stored in state.pending on every path.
                val context = y.ContentInViewNode.M0(scope, t as y.ScrollDistanceCalculator)
                val state = s as BringIntoViewAnimation
                state.pending = context
                return Unit
            }
        }
    }
}
