/*
 * Packs many small callbacks into one Function1 class: each instance holds an integer kind plus
 * two captured values, and invoke switches on the kind to decide how to cast those values and the
 * call's own argument p1. Kind 0 picks a font from a family by weight, reads or fills a typeface
 * cache under a lock, and falls back to platform typefaces; kind 1 stores or drops such a result
 * per request. The other kinds cover edit-command formatting, lazy list registration, navigation,
 * permission and activity results, search, download bookkeeping, registry updates, drag deltas,
 * and calls into draw and placement scopes. The class keeps no state beyond its three constructor
 * values, which invoke never reassigns. A value whose type doesn't match what its kind expects
 * throws ClassCastException at the cast.
 */
package app.dispatch

import androidx.compose.ui.text.font.FontWeight
import androidx.collection.LruCache
import androidx.navigation.NavHostController
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.text.font.Font
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.alrolio.jellywave.data.models.DownloadEntity
import com.alrolio.jellywave.data.models.DownloadStatus
import com.alrolio.jellywave.data.models.items.Item
import com.alrolio.jellywave.data.models.items.Items
import app.player2.NoContentType as ItemListLambda
import app.items.compose.ItemListLambda as ItemListContent
import app.itemdetail.OpenGenreCoroutine
import app.items.compose.startItemDownload
import app.items.compose.ItemLoader
import app.settings.JellyfinServer
import app.servers.SaveServerCoroutine
import app.servers.ServersViewModel
import app.images.EditImagesViewModel
import app.images.ReloadItemImagesJob
import app.data.jobs.ItemsViewModel
import app.profile.ProfileViewModel
import app.profile.UploadImageFromUri
import app.search.SearchViewModel
import app.widget.compat.NetworkState.Success as SuccessState
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import y0.a
import y0.g

/**
 * A [Function1] that runs one of several small callbacks, chosen by [kind],
 * with the two values it was created with.
 */
class LambdaDispatcher(
    @JvmField val kind: Int,
    @JvmField val capture: Any?,
    @JvmField val argument: Any?,
) : Function1<Any?, Any?> {

    /**
     * Casts to generic types such as Function1<Any?, Any?>, LruCache<Any, Any> or
     * MutableState<String> check only the raw class at run time, so a wrongly typed element shows
     * up later, where it is used, rather than at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Only kind selects the branch: each value from 0 to 27 has its own case, and every other
        // value, negative ones included, reaches the final branch.
        when (kind) {
            0 -> {
                val resolver = capture as g1.FontResolver
                val request = argument as TypefaceRequest
                // p1 is the completion callback here; it is only handed to the asynchronous loader
                // further down.
                val onAsyncCompletion = p1 as Function1<Any?, Any?>
                val fontListAdapter = resolver.fontListAdapter
                val fontLoader = resolver.fontLoader
                val createDefaultTypeface = resolver.createDefaultTypeface
                var result: Any?
                val fontFamily = request.fontFamily
                // Only a family built from a font list is matched here; every other family leaves
                // result null and is resolved by the platform fallback after this block.
                if (fontFamily !is androidx.compose.ui.text.font.FontListFontFamily) {
                    result = null
                } else {
                    var fonts: List<*> = fontFamily.fonts
                    val fontWeight = request.fontWeight
                    val fontStyle = request.fontStyle
                    // Fonts with exactly the requested weight and style
                    var matched = ArrayList<Any?>(fonts.size)
                    // The first pass keeps a font only when its weight equals the requested weight
                    // and the requested style is 0; with any other style nothing is kept and the
                    // weight search below runs.
                    for (i in 0 until fonts.size) {
                        val font = fonts[i]
                        if ((font as Font).weight == fontWeight && fontStyle == 0) {
                            matched.add(font)
                        }
                    }
                    if (matched.isEmpty()) {
                        // withStyle gets every font when the requested style is 0 and none
                        // otherwise, and it replaces fonts only when it is non-empty.
                        val withStyle = ArrayList<Any?>(fonts.size)
                        for (i in 0 until fonts.size) {
                            val font = fonts[i]
                            if (fontStyle == 0) {
                                withStyle.add(font)
                            }
                        }
                        if (!withStyle.isEmpty()) {
                            fonts = withStyle
                        }
                        // targetWeight is the plain number (for example 400) that each search loop
                        // below compares font weights against.
                        val targetWeight = fontWeight.weight
                        // Weights below FontWeight.W400 take the closest weight, and a lighter one wins a
                        // tie. For a target of 300 with fonts at 200 and 400, below is 200, above
                        // is 400, and 200 is chosen.
                        if (fontWeight.compareTo(FontWeight.W400) < 0) {
                            // Light weights: closest weight, preferring lighter ones
                            var below: FontWeight? = null
                            var above: FontWeight? = null
                            // Each search loop keeps below as the heaviest weight under the target
                            // and above as the lightest weight over it; an exact match sets both
                            // to that weight and stops the loop.
                            for (i in 0 until fonts.size) {
                                val weight = (fonts[i] as Font).weight
                                if (weight.weight < targetWeight) {
                                    if (below == null || weight.weight > below.weight) {
                                        below = weight
                                    }
                                } else {
                                    if (weight.weight <= targetWeight) {
                                        below = weight
                                        above = weight
                                        break
                                    }
                                    if (above == null || weight.weight < above.weight) {
                                        above = weight
                                    }
                                }
                            }
                            // below wins whenever it exists, so a target of 300 with fonts at 100
                            // and 350 picks 100 over the nearer 350; above is used only when no
                            // font is lighter than the target.
                            val closest = below ?: above
                            // matched is rebuilt with every font of the chosen weight; with an
                            // empty fonts list closest is null and matched stays empty, which
                            // leads to the default typeface below.
                            matched = ArrayList(fonts.size)
                            for (i in 0 until fonts.size) {
                                val font = fonts[i]
                                if ((font as Font).weight == closest) {
                                    matched.add(font)
                                }
                            }
                        } else {
                            val mediumWeight = FontWeight.W500
                            // Targets above W500 take this branch; 400, 500 and anything between
                            // them take the normal branch.
                            if (fontWeight.compareTo(mediumWeight) > 0) {
                                // Heavy weights: closest weight, preferring heavier ones
                                var below: FontWeight? = null
                                var above: FontWeight? = null
                                for (i in 0 until fonts.size) {
                                    val weight = (fonts[i] as Font).weight
                                    if (weight.weight < targetWeight) {
                                        if (below == null || weight.weight > below.weight) {
                                            below = weight
                                        }
                                    } else {
                                        if (weight.weight <= targetWeight) {
                                            below = weight
                                            above = weight
                                            break
                                        }
                                        if (above == null || weight.weight < above.weight) {
                                            above = weight
                                        }
                                    }
                                }
                                // Heavy targets prefer above: a target of 600 with fonts at 500
                                // and 900 picks 900, and below is used only when no font is at or
                                // over the target.
                                val closest = above ?: below
                                matched = ArrayList(fonts.size)
                                for (i in 0 until fonts.size) {
                                    val font = fonts[i]
                                    if ((font as Font).weight == closest) {
                                        matched.add(font)
                                    }
                                }
                            } else {
                                // Normal weights: search up to the medium weight first
                                var below: FontWeight? = null
                                var above: FontWeight? = null
                                for (i in 0 until fonts.size) {
                                    val weight = (fonts[i] as Font).weight
                                    // Only weights up to 500 are considered in this first search.
                                    if (weight.weight <= mediumWeight.weight) {
                                        if (weight.weight < targetWeight) {
                                            if (below == null || weight.weight > below.weight) {
                                                below = weight
                                            }
                                        } else {
                                            if (weight.weight <= targetWeight) {
                                                below = weight
                                                above = weight
                                                break
                                            }
                                            if (above == null || weight.weight < above.weight) {
                                                above = weight
                                            }
                                        }
                                    }
                                }
                                // For a target of 400 with fonts at 300, 500 and 700, only 300 and
                                // 500 are seen, so below is 300, above is 500, and 500 is chosen.
                                val closest = above ?: below
                                matched = ArrayList(fonts.size)
                                for (i in 0 until fonts.size) {
                                    val font = fonts[i]
                                    if ((font as Font).weight == closest) {
                                        matched.add(font)
                                    }
                                }
                                // Reached when no font weighs 500 or less; for a target of 400
                                // with fonts at 700 and 900, this second search picks 700, the
                                // lightest weight over the target.
                                if (matched.isEmpty()) {
                                    // Then search from the medium weight upwards
                                    val minWeight = FontWeight.W500
                                    var belowFromMedium: FontWeight? = null
                                    var aboveFromMedium: FontWeight? = null
                                    for (i in 0 until fonts.size) {
                                        val weight = (fonts[i] as Font).weight
                                        if (minWeight == null || weight.weight >= minWeight.weight) {
                                            if (weight.weight < targetWeight) {
                                                if (belowFromMedium == null || weight.weight > belowFromMedium.weight) {
                                                    belowFromMedium = weight
                                                }
                                            } else {
                                                if (weight.weight <= targetWeight) {
                                                    belowFromMedium = weight
                                                    aboveFromMedium = weight
                                                    break
                                                }
                                                if (aboveFromMedium == null || weight.weight < aboveFromMedium.weight) {
                                                    aboveFromMedium = weight
                                                }
                                            }
                                        }
                                    }
                                    val closestFromMedium = aboveFromMedium ?: belowFromMedium
                                    matched = ArrayList(fonts.size)
                                    for (i in 0 until fonts.size) {
                                        val font = fonts[i]
                                        if ((font as Font).weight == closestFromMedium) {
                                            matched.add(font)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // asyncTypefaceCache holds the LruCache b, the map c and the lock d used
                    // below.
                    val asyncTypefaceCache = fontListAdapter.a
                    val loaded: Pair<List<*>?, Any?>
                    // Only the first font of the chosen weight is used; when nothing matched, the
                    // request's default typeface becomes the result.
                    if (matched.size > 0) {
                        val font = matched[0] as Font
                        val lock = asyncTypefaceCache.d as com.google.android.material.datepicker.SyncLock
                        var typeface: Any? = null
                        var cached = false
                        // The lookup checks the LruCache first and then the map, both under lock d
                        // so a lookup can't interleave with the store further down.
                        synchronized(lock) {
                            val key = g1.FontKey(font)
                            var entry = (asyncTypefaceCache.b as LruCache<Any, Any>).get(key) as g1.TypefaceCacheEntry?
                            if (entry == null) {
                                entry = (asyncTypefaceCache.c as androidx.collection.MutableScatterMap<Any, Any>).get(key) as g1.TypefaceCacheEntry?
                            }
                            // A found entry counts as a hit even when its stored typeface is null,
                            // so a font once recorded as null is not loaded again.
                            if (entry != null) {
                                typeface = entry.a
                                cached = true
                            }
                        }
                        if (!cached) {
                            // On a miss, any Exception thrown by fontLoader.d is replaced by the
                            // request's default typeface.
                            typeface = try {
                                fontLoader.d(font)
                            } catch (e: Exception) {
                                createDefaultTypeface.invoke(request)
                            }
                            val key = g1.FontKey(font)
                            synchronized(asyncTypefaceCache.d as com.google.android.material.datepicker.SyncLock) {
                                // The lock is taken again because it was released during the load;
                                // a null typeface is recorded in the map c, a non-null one in the
                                // LruCache b.
                                if (typeface == null) {
                                    (asyncTypefaceCache.c as androidx.collection.MutableScatterMap<Any, Any>).set(key, g1.TypefaceCacheEntry(null))
                                } else {
                                    (asyncTypefaceCache.b as LruCache<Any, Any>).put(key, g1.TypefaceCacheEntry(typeface))
                                }
                            }
                        }
                        // A null typeface, whether cached or freshly loaded, is replaced by the
                        // default typeface before it is passed to S3.F_2.V with the font, weight,
                        // style and synthesis setting.
                        val synthesized = S3.F_2.V(
                            request.fontSynthesis,
                            typeface ?: createDefaultTypeface.invoke(request),
                            font,
                            request.fontWeight,
                            request.fontStyle
                        )
                        loaded = Pair(null, synthesized)
                    } else {
                        loaded = Pair(null, createDefaultTypeface.invoke(request))
                    }
                    val fontsToLoad = loaded.first
                    val initialTypeface = loaded.second
                    if (fontsToLoad == null) {
                        result = ImmutableTypefaceResult(initialTypeface, true)
                    } else {
                        val asyncLoader = g1.AsyncFontListLoader(
                            fontsToLoad,
                            initialTypeface,
                            request,
                            fontListAdapter.a,
                            onAsyncCompletion,
                            fontLoader
                        )
                        fontListAdapter.b.launch(
                            start = CoroutineStart.DEFAULT,
                            block = g1.FontListLoadJob(asyncLoader, null)
                        )
                        result = AsyncTypefaceResult(asyncLoader)
                    }
                }
                // result is still null when the family is not a FontListFontFamily.
                if (result == null) {
                    // Fall back to the platform's own font families
                    val platformTypefaces = resolver.platformAdapter.a as g1.PlatformTypefaces
                    // platformTypefaces comes from the resolver's platform adapter and serves
                    // every family that is not a font list.
                    val fontStyle = request.fontStyle
                    val fontWeight = request.fontWeight
                    // A null family or a g1.f_2 uses the platform default for the style and
                    // weight. A GenericFontFamily is resolved by name, and any other family type falls
                    // through to the exception below.
                    val immutable: ImmutableTypefaceResult? = if (fontFamily != null && fontFamily != androidx.compose.ui.text.font.FontFamily.Default) {
                        if (fontFamily is androidx.compose.ui.text.font.GenericFontFamily) {
                            // A GenericFontFamily goes to platformTypefaces.f with weight before
                            // style, while the null and Default path calls g with style before
                            // weight.
                            ImmutableTypefaceResult(platformTypefaces.f(fontFamily, fontWeight, fontStyle), true)
                        } else {
                            null
                        }
                    } else {
                        ImmutableTypefaceResult(platformTypefaces.g(fontStyle, fontWeight), true)
                    }
                    if (immutable == null) {
                        // Reached only for a family that is neither a font list, null, Default nor
                        // a GenericFontFamily.
                        throw IllegalStateException("Could not load font")
                    }
                    result = immutable
                }
                // The result here is an ImmutableTypefaceResult or AsyncTypefaceResult built
                // above, never null, because a failed platform lookup throws instead.
                return result
            }

            // Records the typeface result p1 for the captured request, replacing any earlier entry
            // for the same request.
            1 -> {
                val cache = capture as f3.TypefaceRequestCache
                val request = argument as TypefaceRequest
                val typefaceResult = p1 as TypefaceResult
                // Both put and remove run under the cache's lock b, so they can't interleave with
                // other code that holds that lock.
                synchronized(cache.b as com.google.android.material.datepicker.SyncLock) {
                    // Only cacheable results are stored; for the others the request's entry is
                    // removed.
                    if (typefaceResult.isCacheable()) {
                        (cache.c as LruCache<Any, Any>).put(request, typefaceResult)
                    } else {
                        (cache.c as LruCache<Any, Any>).remove(request)
                    }
                }
                return Unit
            }

            2 -> {
                val command = p1 as androidx.compose.ui.text.input.EditCommand
                // The marker compares identity (===): only the very instance held as capture gets
                // " > ", and an equal but distinct command gets three spaces, so every line has a
                // prefix of the same width.
                val prefix = if ((capture as androidx.compose.ui.text.input.EditCommand) === command) " > " else "   "
                // Text commands report only the text length, never the text; the captured
                // CommitTextCommand with 5 characters and cursor 1 yields " >
                // CommitTextCommand(text.length=5, newCursorPosition=1)".
                val description = when (command) {
                    is androidx.compose.ui.text.input.CommitTextCommand ->
                        "CommitTextCommand(text.length=${command.text.length}, newCursorPosition=${command.newCursorPosition})"
                    is androidx.compose.ui.text.input.SetComposingTextCommand ->
                        "SetComposingTextCommand(text.length=${command.text.length}, newCursorPosition=${command.newCursorPosition})"
                    is androidx.compose.ui.text.input.SetComposingRegionCommand -> command.toString()
                    is androidx.compose.ui.text.input.DeleteSurroundingTextCommand -> command.toString()
                    is androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand -> command.toString()
                    is androidx.compose.ui.text.input.SetSelectionCommand -> command.toString()
                    is androidx.compose.ui.text.input.FinishComposingTextCommand -> "FinishComposingTextCommand()"
                    is androidx.compose.ui.text.input.DeleteAllCommand -> "DeleteAllCommand()"
                    else -> "Unknown EditCommand: " +
                        (command::class.simpleName ?: "{anonymous EditCommand}")
                }
                // The string is returned rather than printed, so the caller decides where each
                // formatted line goes.
                return prefix + description
            }

            3 -> {
                val lazyColumnScope = p1 as E.LazyListIntervals
                val entries = capture as List<*>
                val onItemClick = argument as Function1<Any?, Any?>
                // One item is registered per entry, with null as the second value; the same
                // entries list is captured both by ItemListLambda and by the content built from
                // ItemListContent with onItemClick.
                lazyColumnScope.o(
                    entries.size,
                    null,
                    ItemListLambda(1, entries),
                    o0.c_2(ItemListContent(entries, onItemClick, 3), true, 802480018)
                )
                return Unit
            }

            4 -> {
                val server = p1 as JellyfinServer
                val viewModel = capture as ServersViewModel
                val address = server.address
                // launch returns at once, so the back stack is popped while the save on
                // Dispatchers.IO may still be running; only the server's address is passed to
                // SaveServerCoroutine.
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = SaveServerCoroutine(address, viewModel, null)
                )
                (argument as NavHostController).popBackStack()
                return Unit
            }

            5 -> {
                val isGranted = p1 as Boolean
                val context = capture as Context
                // On a grant the download starts only when argument is a non-null Item; a denial
                // shows a longer toast and starts nothing.
                if (isGranted) {
                    Toast.makeText(context, "Notification permission granted", Toast.LENGTH_SHORT)
                        .show()
                    (argument as Item?)?.let { startItemDownload(context, it) }
                } else {
                    Toast.makeText(
                        context,
                        "Notification permission denied. Download notifications won't be shown.",
                        Toast.LENGTH_LONG
                    ).show()
                }
                return Unit
            }

            6 -> {
                val genre = p1 as String
                val loader = capture as ItemLoader
                val navController = argument as NavHostController
                // Each call creates a new CoroutineScope on Dispatchers.IO, and the launched job
                // is not stored here.
                CoroutineScope(Dispatchers.IO).launch(
                    block = OpenGenreCoroutine(loader, genre, navController, null)
                )
                return Unit
            }

            7 -> {
                // p1 plays no part here: the captured block always receives the item given at
                // construction.
                val block = capture as (Item) -> Unit
                block.invoke(argument as Item)
                return Unit
            }

            8 -> {
                val result = p1 as ActivityResult
                // A result other than RESULT_OK, a missing Intent or a missing "uri" extra ends
                // the call with no effect.
                if (result.resultCode == Activity.RESULT_OK) {
                    val uri = result.data?.getStringExtra("uri")
                        ?.let { Uri.parse(it) }
                    uri?.let {
                        it.toString()
                        val viewModel = capture as EditImagesViewModel
                        // The parsed uri only decides whether to go on; the reload job receives
                        // the id and the view model, and a null id skips the reload.
                        val id = argument as String?
                        if (id != null) {
                            viewModel.viewModelScope.launch(
                                block = ReloadItemImagesJob(null, id, viewModel)
                            )
                        }
                    }
                }
                return Unit
            }

            9 -> {
                // The item is used only for its id.
                val item = p1 as Item
                val filter = capture as String?
                filter?.lowercase(Locale.ROOT)
                val itemId = item.id
                val viewModel = argument as ItemsViewModel
                // The selection is replaced, not extended: after the call it holds exactly the
                // clicked item's id, and loadingState is true.
                viewModel.loadingState.value = true
                viewModel.selectedEntryIds.value = setOf(itemId)
                return Unit
            }

            10 -> {
                val lazyRowScope = p1 as E.LazyListIntervals
                // data is cast to a nullable Items, so a success without data, or one whose item
                // list is null, registers nothing.
                val items = (capture as SuccessState<*>).data as Items?
                if (items != null) {
                    val entries = items.items
                    if (entries != null) {
                        val navController = argument as NavHostController
                        lazyRowScope.o(
                            entries.size,
                            null,
                            ItemListLambda(15, entries),
                            o0.c_2(ItemListContent(entries, navController, 1), true, 802480018)
                        )
                    }
                }
                return Unit
            }

            11 -> {
                val result = p1 as ActivityResult
                // Same gate as kind 8, but here the parsed uri itself is handed to
                // UploadImageFromUri with the context, on Dispatchers.IO.
                if (result.resultCode == Activity.RESULT_OK) {
                    val uri = result.data?.getStringExtra("uri")
                        ?.let { Uri.parse(it) }
                    uri?.let {
                        val profileViewModel = capture as ProfileViewModel
                        val context = argument as Context
                        profileViewModel.viewModelScope.launch(
                            Dispatchers.IO,
                            block = UploadImageFromUri(profileViewModel, context, it, null)
                        )
                    }
                }
                return Unit
            }

            12 -> {
                val query = p1 as String
                val queryMutableState = argument as MutableState<String>
                // The state is set before search is called, so the field shows the new query
                // whatever search then does.
                queryMutableState.value = query
                val viewModel = capture as SearchViewModel
                viewModel.search(query)
                return Unit
            }

            13 -> {
                val handlerContext = capture as r9.HandlerDispatcher
                // Removes the runnable given as argument from the callbacks pending on the
                // capture's c.
                handlerContext.c.removeCallbacks(argument as Runnable)
                return Unit
            }

            14 -> {
                val entity = p1 as DownloadEntity
                // Both sizes are read from the LongRefs when this runs, not when the dispatcher
                // was built, so later writes to those refs are seen.
                val totalSize = (capture as Ref.LongRef).element
                val downloadedSize = (argument as Ref.LongRef).element
                val newStatus = DownloadStatus.COMPLETED
                val progress = 1.0f
                // A copy is returned and the input entity stays as it was; downloadedBytes falls
                // back to the total when no positive count exists, so a total of 1000 with 0
                // downloaded gives 1000, and with 800 downloaded gives 800.
                return entity.copy(
                    status = newStatus,
                    progress = progress,
                    totalBytes = totalSize,
                    downloadedBytes = if (downloadedSize > 0) downloadedSize else totalSize
                )
            }

            15 -> {
                val holder = capture as u.ComponentInteractions
                val interaction = argument as androidx.compose.foundation.interaction.Interaction
                // The interaction goes to holder.a before the state b is set to true; the returned
                // object is built from 7 with the same holder and interaction.
                holder.a.b(interaction)
                holder.b.value = true
                return C.UnregisterEffect(7, holder, interaction)
            }

            16 -> {
                // The job is launched in the captured scope with default start, and a new u.z0_2
                // is returned without waiting for it.
                val holder = argument as u.RegistryNode
                (capture as CoroutineScope).launch(
                    start = CoroutineStart.DEFAULT,
                    block = u.StartNodeJob(holder, null)
                )
                return u.z0_2()
            }

            17 -> {
                val holder = capture as u.RegistryNode
                val entry = argument as u.RegistryEntry
                // The entry joins holder.entries before the returned object is built from 10 and
                // both values.
                holder.entries.add(entry)
                return C.UnregisterEffect(10, holder, entry)
            }

            18 -> {
                val holder = capture as u.RegistryNode
                val child = argument as u.RegistryNode
                // The child is added to children before the returned object is built with both holders.
                holder.children.add(child)
                return C.UnregisterEffect(8, holder, child)
            }

            19 -> {
                val holder = capture as u.RegistryNode
                val entry = argument as u.RegistryReference
                // Unlike kinds 17 and 18, nothing is added to the holder; only the returned object
                // is built.
                return C.UnregisterEffect(9, holder, entry)
            }

            20 -> {
                val drawScope = p1 as R0.NodeDrawScope
                // drawScope.a() runs before the path and brush are passed to B0.d_2.P.
                drawScope.a()
                B0.d_2.P(drawScope, capture as z0.PlatformPath, argument as z0.SolidColorBrush, 0.0f, null, 60)
                return Unit
            }

            21 -> {
                val drawScope = p1 as R0.NodeDrawScope
                drawScope.a()
                // Same as kind 20, except that the path is taken from the outline's field e.
                B0.d_2.P(drawScope, (capture as z0.PathOutline).e, argument as z0.SolidColorBrush, 0.0f, null, 60)
                return Unit
            }

            // Passes the stored transition animation to the capture's b; p1 is not read.
            22 -> {
                (capture as A.k).b(argument as A.TransitionAnimation)
                return Unit
            }

            23 -> {
                val placementScope = p1 as P0.PlacementScopeHolder
                val scroll = argument as w.MarqueeNode
                // The offset is the negated value of scroll.x.e(); position scales it by M0() and
                // rounds, so 12.4 with a factor of 1 places the child at x -12, y 0.
                val offset = -(scroll.x.e() as Number).toFloat()
                val position = (scroll.M0() * offset).roundToInt()
                P0.PlacementScopeHolder.o(placementScope, capture as P0.MeasuredChild, position, 0, null, 12)
                return Unit
            }

            // Hands the stored request to capture.a.j; p1 is not read.
            24 -> {
                (capture as G.l).a.j(argument as y.BringIntoViewRequest)
                return Unit
            }

            25 -> {
                // The long holds two floats as raw bits; after scaling, vertical orientation reads
                // the low 32 bits and any other orientation the high 32 bits, each turned back
                // into a float.
                val delta = (p1 as y.DragOffset).a
                val node = argument as y.DraggableNode
                // The sign passed with the delta is -1 when node.E is set and 1 otherwise.
                val scaled = y0.b_2.g(delta, if (node.E) -1.0f else 1.0f)
                // Take the component along the node's orientation
                val value = java.lang.Float.intBitsToFloat(
                    (if (node.A == Orientation.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt()
                )
                val callbacks = capture as b0.SliderDragTarget
                // A callbacks.a of 0 sends the value straight to the delta callback; any other
                // value hands c0.p_2.a the slider state's n and the state's e(value).
                when (callbacks.a) {
                    0 -> {
                        (callbacks.b as b0.DeltaDragCallback).a(value)
                    }

                    else -> {
                        val sliderState = callbacks.b as c0.r_2
                        c0.p_2.a(sliderState.n, sliderState.e(value))
                    }
                }
                return Unit
            }

            26 -> {
                val delta = (p1 as y.DragOffset).a
                // y0.b_2.a gets 1 as its third argument for horizontal orientation and 2 for any
                // other; the capture's a then always receives 1 first.
                val value =
                    if ((argument as y.DragScroller).d == Orientation.Horizontal) {
                        y0.b_2.a(delta, 0.0f, 1)
                    } else {
                        y0.b_2.a(delta, 0.0f, 2)
                    }
                (capture as y.ScrollDragHandler).a(1, value)
                return Unit
            }

            27 -> {
                val holder = capture as y.BringIntoViewAnimation
                val accumulated = holder.pending
                // The field is cleared before the callback runs. Deltas added during the callback
                // start a new total instead of being reported twice. For example, 3 and 4
                // accumulated give the callback 7, and pending is 0 afterwards.
                holder.pending = 0.0f
                val callback = argument as Function1<Any?, Any?>
                // The callback receives the total boxed as a Float, since it is typed as a
                // Function1 over Any?.
                callback.invoke(accumulated)
                return Unit
            }

            else -> {
                (capture as z9.MutexLock).unlock(null)
                // Any kind outside 0 to 27, negative ones included, ends here after calling
                // unlock(null) on the captured lock.
                return Unit
            }
        }
    }
}
