/*
 * Holds several unrelated one-argument callbacks in one class: five untyped slots hold captured
 * values, and kind picks which body invoke runs. The bodies restore back-stack slices, draw a
 * vertical cursor line, copy text-input settings onto a node, register an activity-result
 * launcher, call the login handler, fill lazy lists and grids, check a picked file's extension and
 * merge queued drag events. The secondary constructors only reorder their arguments into the
 * slots. Each body casts its slots and input to fixed types, so any other pairing of kind and
 * values fails at the cast.
 */
package app.download.ui

import androidx.navigation.NavBackStackEntry
import A2.ResultToCurrentCallback

import androidx.navigation.NavHostController

import I3.D_2

import androidx.compose.foundation.text.KeyboardActionScope
import L.TextFieldState
import L.i0_2
import L.y0_2

import R0.NodeDrawScope

import androidx.compose.ui.platform.SoftwareKeyboardController
import S0.u0_2

import app.player2.MusicPlayerViewModel
import app.player2.NoContentType

import android.content.Context
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns

import com.alrolio.jellywave.data.models.DownloadEntity
import com.alrolio.jellywave.data.models.DownloadStatus

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState

import androidx.compose.ui.text.input.OffsetMapping

import kotlin.jvm.internal.Ref
import kotlin.math.floor

import app.images.RemoteImageUiState

import y.DragScroller
import y.DragDelta

import z0.SolidColorBrush

/**
 * The kind 5 constructor fills the slots as downloads, firstTabItems, selectedTab, musicViewModel,
 * navController. The kind 9 constructor fills them as deltaMismatch, dragLogic, pendingEvent,
 * consumedDelta, scrollingLogic.
 */
class MultiCaseLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    // Constructor for kind 5 (download list)
    constructor(navController: NavHostController, musicViewModel: MusicPlayerViewModel, selectedTab: MutableIntState, firstTabItems: ArrayList<*>, downloads: ArrayList<*>) : this(downloads, firstTabItems, selectedTab, musicViewModel, navController, 5)

    // Constructor for kind 9 (drag event handling)
    constructor(dragLogic: P3.DragEventQueue, pendingEvent: Ref.ObjectRef<*>, consumedDelta: Ref.FloatRef, scrollingLogic: DragScroller, deltaMismatch: Ref.BooleanRef) : this(deltaMismatch, dragLogic, pendingEvent, consumedDelta, scrollingLogic, 9)

    /**
     * Every branch returns Unit except kind 3, which returns the disposal object, and the last
     * branch, which returns a Boolean.
     */
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                // Restores the entries of the back stack up to and including the given entry
                val entry = input as NavBackStackEntry
                (first as Ref.BooleanRef).element = true
                // first is flagged before the lookup, so it reads true even when the entry is not
                // in the stack.
                val backStack = second as ArrayList<NavBackStackEntry>
                val entryIndex = backStack.indexOf(entry)
                val restoredEntries: List<NavBackStackEntry> = if (entryIndex != -1) {
                    // third holds the start of the next slice and moves past each restored entry,
                    // so entries visited in stack order take consecutive slices. With [A, B, C, D]
                    // and start 0, entry B gives [A, B] and start 2, then D gives [C, D]. Visiting
                    // B after D makes subList throw, because start 4 exceeds end 2.
                    val lastIndex = third as Ref.IntRef
                    val end = entryIndex + 1
                    val entries = backStack.subList(lastIndex.element, end)
                    lastIndex.element = end
                    entries
                } else {
                    // An entry missing from the stack restores nothing and leaves the start index
                    // unchanged.
                    emptyList()
                }
                val destination = entry.destination
                (fourth as K3.RestoredBackStack).a(destination, fifth as Bundle?, entry, restoredEntries)
            }
            1 -> {
                // Draws the content, then the cursor line
                val drawScope = input as NodeDrawScope
                drawScope.a()
                // A value of exactly 0f skips the whole line drawing. Any other value goes to the
                // brush as its first argument.
                val cursorAlpha = (first as U.k).c.g()
                if (cursorAlpha != 0f) {
                    val textValue = third as h1.TextFieldText
                    // Takes the upper 32 bits of the packed selection value: for b = (5L shl 32)
                    // or 9 the start offset is 5, which is then mapped into transformed-text
                    // offsets.
                    val selectionStart = (textValue.b shr 32).toInt()
                    val transformedOffset = (second as OffsetMapping).originalToTransformed(selectionStart)
                    val layoutResult = (fourth as TextFieldState).d()
                    // Without a layout result, the line uses an all-zero rectangle.
                    val cursorRect = if (layoutResult != null) {
                        layoutResult.a.c(transformedOffset)
                    } else {
                        androidx.compose.ui.geometry.Rect(0f, 0f, 0f, 0f)
                    }

                    // Floors the converted width and raises it to at least 1, so 2.7 becomes 2 and
                    // 0.4 becomes 1.
                    var thickness = floor(drawScope.x(i0_2.a))
                    if (thickness < 1f) {
                        thickness = 1f
                    }
                    val halfThickness = thickness / 2
                    var cursorX = cursorRect.left + halfThickness
                    val canvasScope = drawScope.a
                    // The canvas width is the float whose bits sit in the upper half of the packed
                    // size. Subtracting half the thickness keeps the line inside the right edge.
                    val maxX = Float.fromBits((canvasScope.d() shr 32).toInt()) - halfThickness
                    if (cursorX > maxX) {
                        cursorX = maxX
                    }
                    // This lower clamp runs last, so it wins on a canvas narrower than the line:
                    // width 1 and thickness 2 give maxX 0, then cursorX 1. In the usual case,
                    // width 100, thickness 2 and left 99.5 give 100.5, clamped to 99.
                    if (cursorX < halfThickness) {
                        cursorX = halfThickness
                    }

                    // Odd widths are centered on a pixel, even widths on a pixel edge
                    val lineX = if (thickness.toInt() % 2 == 1) {
                        // Thickness 1 and cursorX 10.3 give 10.5.
                        floor(cursorX) + 0.5f
                    } else {
                        // Thickness 2 and cursorX 10.6 give 11.0. rint rounds a half to the even
                        // neighbour, so 10.5 gives 10.0.
                        Math.rint(cursorX.toDouble()).toFloat()
                    }

                    // Packs x into the upper 32 bits and y into the lower 32, the same layout as
                    // the size read above. The mask stops a negative y's sign bits from
                    // overwriting x. Both points share x, so the segment runs straight down from
                    // the rect's top to its bottom.
                    val lineStart = (lineX.toRawBits().toLong() shl 32) or (cursorRect.top.toRawBits().toLong() and 0xffffffffL)
                    val lineEnd = (lineX.toRawBits().toLong() shl 32) or (cursorRect.bottom.toRawBits().toLong() and 0xffffffffL)
                    val brush = fifth as SolidColorBrush
                    val drawContext = canvasScope.a.c

                    // The paint is created once and cached in canvasScope.d, so later frames reuse
                    // it and must overwrite any state left on it.
                    val stroke = canvasScope.d ?: run {
                        val defaultStroke = z0.GraphicsCalls.newPaint()
                        defaultStroke.n(1)
                        canvasScope.d = defaultStroke
                        defaultStroke
                    }

                    brush.a(cursorAlpha, canvasScope.d(), stroke)
                    // Each setter below runs only when the cached paint differs from the wanted
                    // value.
                    if (stroke.d != null) {
                        stroke.h(null)
                    }

                    if (stroke.a != 3) {
                        stroke.f(3)
                    }
                    val nativePaint = stroke.b as Paint
                    if (nativePaint.strokeWidth != thickness) {
                        stroke.m(thickness)
                    }
                    if (nativePaint.strokeMiter != 4.0f) {
                        (stroke.b as Paint).strokeMiter = 4.0f
                    }
                    if (stroke.b() != 0) {
                        stroke.k(0)
                    }
                    if (stroke.c() != 0) {
                        stroke.l(0)
                    }
                    if (!nativePaint.isFilterBitmap) {
                        stroke.i(1)
                    }

                    drawContext.l(lineStart, lineEnd, stroke)
                }
            }
            2 -> {
                // Copies the captured text value, IME options and both callbacks onto the node.
                // The three fields derived from the owner become null when second holds no owner.
                val node = input as U.u_2
                val owner = (second as U.e_2).a
                node.h = first as h1.TextFieldText
                node.i = third as androidx.compose.ui.text.input.ImeOptions
                node.c = fourth as ((List<androidx.compose.ui.text.input.EditCommand>) -> Unit)
                node.d = fifth as ((androidx.compose.ui.text.input.ImeAction) -> Unit)
                node.e = owner?.p
                node.f = owner?.q
                node.g = if (owner != null) R0.f_2.i(owner, u0_2.s) as SoftwareKeyboardController else null
            }
            3 -> {
                // Registers the launcher and returns its disposal handle
                input as DisposableEffectScope
                val resultCallback = ResultToCurrentCallback(28, fifth as MutableState<Any?>)
                // Registers under the key in third and stores the launcher in the holder from
                // first, which the returned object also receives.
                val launcher = (second as androidx.activity.result.ActivityResultRegistry).register(third as String, fourth as androidx.activity.result.contract.ActivityResultContract<Any?, Any?>, resultCallback)
                val launcherHolder = first as e.LauncherHolder
                launcherHolder.a = launcher
                return G.u_2(10, launcherHolder)
            }
            4 -> {
                // Ignores the action scope and passes the four field states and the view model to
                // the login handler.
                input as KeyboardActionScope
                app.login.onLoginClicked(first as MutableState<String>, second as MutableState<String>, third as MutableState<String?>, fourth as MutableState<String?>, fifth as app.login.LoginViewModel)
            }
            5 -> {
                val lazyListScope = input as E.LazyListIntervals
                // Tab index 0 lists firstTabItems. Any other index lists the downloads, possibly
                // with a header.
                if ((third as MutableIntState).intValue == 0) {
                    val firstTabItems = second as ArrayList<*>
                    val itemKey = H.DownloadRowKey(firstTabItems, 2)
                    val itemCount = firstTabItems.size
                    val keyFactory = A8.RowKeyAtIndex(22, itemKey, firstTabItems)
                    val contentType = k7.DownloadRowContentType(firstTabItems, 0)
                    val itemContent = E.g_2(2, firstTabItems)
                    lazyListScope.o(itemCount, keyFactory, contentType, o0.c_2(itemContent, true, 802480018))
                } else {
                    // Gathers only COMPLETED entries. Every element of downloads must be a
                    // DownloadEntity, or the cast throws.
                    val completedDownloads = ArrayList<DownloadEntity>()
                    val downloads = first as ArrayList<*>
                    for (entity in downloads) {
                        if ((entity as DownloadEntity).status == DownloadStatus.COMPLETED) {
                            completedDownloads.add(entity)
                        }
                    }

                    val musicViewModel = fourth as MusicPlayerViewModel
                    val navController = fifth as NavHostController
                    // The single extra item appears only for two or more completed downloads, so
                    // one completed download gives no header.
                    if (completedDownloads.size > 1) {
                        E.LazyListIntervals.singleItem(lazyListScope, o0.c_2(h7.h_2(completedDownloads, musicViewModel, navController, 3), true, -1821835772))
                    }

                    val itemKey = H.DownloadRowKey(downloads, 3)
                    val keyFactory = A8.RowKeyAtIndex(23, itemKey, downloads)
                    val contentType = k7.DownloadRowContentType(downloads, 1)
                    val itemContent = k7.i_2(downloads, completedDownloads, musicViewModel, navController)
                    // Rows cover every download, not only the completed ones, and each row's
                    // content also receives the completed list.
                    lazyListScope.o(downloads.size, keyFactory, contentType, o0.c_2(itemContent, true, 802480018))
                }
            }
            6 -> {
                val gridScope = input as F.LazyGridIntervals
                val images = ((first as MutableState<Any?>).value as app.images.EditImagesUiState).images
                val imageCount = images.size
                val contentType = NoContentType(12, images)
                val itemContent = D_2(images, second as String, third as Context, fourth as NavHostController, fifth as app.images.EditImagesViewModel, 1)
                // A null key factory is passed here, unlike the list rows in kind 5.
                gridScope.o(imageCount, null, contentType, o0.c_2(itemContent, true, -1117249557))
            }
            7 -> {
                val gridScope = input as F.LazyGridIntervals
                val uiState = first as MutableState<Any?>
                val images = (uiState.value as RemoteImageUiState).images
                val imageCount = images.size
                val contentType = NoContentType(13, images)
                val viewModel = third as app.images.RemoteImagesViewModel
                val itemContent = D_2(images, second as NavHostController, viewModel, fourth as String, fifth as String, 2)
                gridScope.o(imageCount, null, contentType, o0.c_2(itemContent, true, -1117249557))

                // The state is read again for each check. While more pages load, a fixed trailing
                // item is appended.
                if ((uiState.value as RemoteImageUiState).isLoadingMore) {
                    F.LazyGridIntervals.n(gridScope, l7.a_2.i)
                }
                // Otherwise a trailing item built on the view model is added only when more pages
                // remain and some image is shown. So at most one of the two trailing items
                // appears.
                if (!(uiState.value as RemoteImageUiState).isLoadingMore && (uiState.value as RemoteImageUiState).hasMorePages && !(uiState.value as RemoteImageUiState).images.isEmpty()) {
                    F.LazyGridIntervals.n(gridScope, o0.c_2(y0_2(5, viewModel), true, -548299198))
                }
            }
            8 -> {
                // Accepts the picked file only if its extension is supported
                val uri = input as Uri?
                if (uri != null) {
                    // Reached only for a non-null uri. A null pick changes no state.
                    val context = first as Context
                    val allowedExtensions = second as List<String>
                    val selectedAudioUri = third as MutableState<Any?>
                    val selectedAudioName = fourth as MutableState<Any?>
                    val uploadState = fifth as MutableState<Any?>

                    // Kept when the query gives no cursor, no row, no display-name column or a
                    // null name.
                    var fileName = "Unknown file"
                    val cursor = context.contentResolver.query(uri, null, null, null, null)
                    cursor?.use {
                        if (it.moveToFirst()) {
                            val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                            if (nameIndex >= 0) {
                                fileName = it.getString(nameIndex) ?: fileName
                            }
                        }
                    }

                    // Takes the text after the last dot and lowercases it: "Song.MP3" gives "mp3",
                    // and "a.b.FLAC" gives "flac".
                    val ext = fileName.substringAfterLast('.', "").lowercase()
                    if (ext in allowedExtensions) {
                        selectedAudioUri.value = uri
                        selectedAudioName.value = fileName
                        uploadState.value = app.oblevik.UploadState.Idle
                    } else {
                        // Rejection also clears any earlier selection.
                        selectedAudioUri.value = null
                        selectedAudioName.value = ""
                        // The entry m4a is shown as aac/m4a: allowed [mp3, m4a] gives "Supported
                        // formats: mp3, aac/m4a".
                        val errorMessage = "Invalid file type \".$ext\". Supported formats: ${allowedExtensions.joinToString(", ") { if (it == "m4a") "aac/m4a" else it }}"
                        uploadState.value = app.oblevik.UploadErrorState(errorMessage)
                    }
                }
            }
            else -> {
                // Merges the next pending drag event and records how much of the delta was consumed
                val delta = input as Float
                val dragLogic = second as P3.DragEventQueue
                // Takes the next event from the channel in dragLogic.f. When there is none, every
                // Ref stays unchanged and false is returned.
                val nextEvent = P3.DragEventQueue.f(dragLogic.f as kotlinx.coroutines.channels.Channel<Any?>)
                if (nextEvent != null) {
                    dragLogic.g(nextEvent)
                    val pendingEvent = third as Ref.ObjectRef<Any?>
                    // Folds the new event into the one held in third and stores the result back,
                    // so later calls keep adding to it.
                    val mergedEvent = (pendingEvent.element as DragDelta).a(nextEvent)
                    pendingEvent.element = mergedEvent
                    val scrollingLogic = fifth as DragScroller
                    // consumed is stored in fourth and, with delta, sets the flag written to
                    // first.
                    val consumed = scrollingLogic.g(scrollingLogic.e(mergedEvent.a))
                    (fourth as Ref.FloatRef).element = consumed
                    (first as Ref.BooleanRef).element = !y.Y.a(consumed - delta)
                }
                return nextEvent != null
            }
        }
        return Unit
    }
}
