/*
 * Bundles many small behaviors into one function object. The integer tag fixed at construction
 * picks which branch of invoke runs. The captured values first and second are cast to whatever
 * that branch needs, and the invoke argument supplies the per-call input, such as a placement
 * scope, database connection, semantics receiver or drawing scope. Branches place children by
 * unpacking 64-bit packed coordinates, register listeners and return disposable results, read or
 * write database rows, set semantics, draw indicators, or shut a recomposer down. Branch 26 builds
 * a second instance with tag 27 as its draw block, and branch 0 hands layer setup to LayerLambda.
 * Because every cast follows the tag, pairing a tag with captured values of other types fails with
 * a ClassCastException on the first call, not at construction.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.WindowInsets as ConsumedInsets
import androidx.compose.foundation.layout.WindowInsets as ContentInsets
import app.ui.DisposeResult
import app.ui.DpOffsetNode
import app.ui.ExcludedInsets
import app.ui.InsetsHolder
import app.ui.PixelOffsetNode
import app.ui.SwitchFunction as TaggedLambda

import app.support.ApiCompat
import app.support.GridSlots

import app.saveable.SaveableHolder
import app.saveable.TaggedDisposable

import androidx.core.view.ViewCompat as ViewApi
import androidx.core.view.ViewCompat as ViewSupport

import app.layout.PlaceableItem
import app.layout.Placement

import app.input.ActionTarget

import app.menu.DismissCheck

import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityManager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import app.material.ClickHandler
import app.material.ColorProvider
import app.material.Dimens
import app.material.FieldState
import app.material.HeaderState
import app.material.IndicatorState
import app.material.LayerMath
import app.material.PanelState
import app.material.ViewCallback

import app.scaffold.AccessibilityApi33
import app.scaffold.AccessibilityObserver
import app.scaffold.MutableInsetsHolder
import app.scaffold.PanelJob

import com.google.android.gms.internal.measurement.ComposeHelpers
import com.alrolio.jellywave.data.models.DownloadEntity
import com.alrolio.jellywave.data.models.DownloadStatus
import com.alrolio.jellywave.data.models.DownloadedSubtitle
import com.alrolio.jellywave.data.models.SearchHistoryEntity
import com.alrolio.jellywave.data.models.items.Item

import app.runtime.ReadState
import app.runtime.RecomposerCore
import app.runtime.RecomposerState
import app.runtime.SnapshotObserver
import app.runtime.WritableState

import java.util.concurrent.CancellationException

import app.animation.AnimatedFloat
import app.animation.AnimatedValue

import app.graphics.ColorBox
import app.graphics.DrawPath
import app.graphics.LayerScope
import app.graphics.ShapeOutline
import app.graphics.ShapeSource
import app.graphics.SolidBrush

import app.actions.TaggedAction
import app.blocks.TaggedDrawBlock
import app.cache.CacheScope
import app.collection.KeySet
import androidx.compose.ui.graphics.drawscope.ContentDrawScope as ContentDrawing
import app.coroutines.Launcher
import kotlinx.coroutines.CoroutineScope as Scope
import app.data.dao.DownloadDao as DownloadDaoImpl
import app.data.dao.SearchHistoryRepository as SearchHistoryDaoImpl
import app.db.StatementUtil
import app.drawing.DrawingScope
import app.drawing.FillStyle
import app.drawing.StrokeStyle
import app.geometry.SizeBox
import app.gesture.DragVelocity
import app.hierarchy.DestinationHierarchy
import app.interaction.PressTracker
import app.lazygrid.GridMeasure
import app.lazygrid.ItemSpan
import app.lazygrid.SpanProvider
import app.navhost.NavEntryState
import app.navhost.NoOpDisposable
import app.navigation.ClickAction
import app.navigation.Destination
import app.navigation.NavGraphNode
import app.navigation.NavOptionsScope
import app.navigation.NavigationController
import app.navigation.PopUpToOptions
import androidx.compose.ui.Modifier.Node as ModifierNode
import app.registry.ParentRegistry
import app.registry.SaveFilter
import app.semantics.LabeledAction
import app.semantics.Semantics
import app.semantics.SemanticsActions
import app.semantics.SemanticsKeys
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsReceiver
import app.sheet.SheetScope
import androidx.sqlite.SQLiteConnection as DbConnection
import app.tokens.IndicatorTokens
import app.unit.ConstraintsBox
import app.unit.DpBox
import app.unit.PixelOffset

/**
 * Shared function object; [tag] selects which behavior [invoke] runs,
 * using [first] and [second] as its captured values.
 */
class DispatchLambda : Function1<Any?, Any?> {
    /**
     * Chosen once per instance; values 0 to 28 select a dedicated branch, and any other value
     * falls through to the recomposer shutdown branch at the end of invoke.
     */
    val tag: Int
    /**
     * The meaning and type of first and second depend entirely on tag, so they are typed Any? and
     * cast inside each branch.
     */
    val first: Any?
    val second: Any?

    constructor(tag: Int, first: Any?, second: Any?) {
        this.tag = tag
        this.first = first
        this.second = second
    }

    // Click semantics for a handler and its target; the other values are not kept
    constructor(
        flag: Boolean,
        text: String?,
        label: String?,
        description: String?,
        handler: ClickHandler?,
        target: ActionTarget?
    ) : this(
        tag = 16,
        first = handler,
        second = target
    )

    /**
     * The placeable becomes first and the node second, which is the order that the placement
     * branches 0 to 2 cast them in.
     */
    constructor(node: ModifierNode?, placeable: PlaceableItem?, tag: Int) : this(
        tag = tag,
        first = placeable,
        second = node
    )

    /**
     * Always builds the resize branch (tag 25), with the animated scale as first and the size
     * state as second.
     */
    constructor(state: FieldState?, animation: AnimatedFloat?, sizeState: WritableState?) : this(
        tag = 25,
        first = animation,
        second = sizeState
    )

    /**
     * The type of input also depends on the tag. Most branches return Unit, but some return a
     * DisposeResult, a list, a line, a holder or a nullable entity, which callers must cast back.
     */
    override fun invoke(input: Any?): Any? {
        return when (tag) {
            0 -> {
                val scope = input as Placement
                // The layer block built from this node sets scale and translation when the
                // placeable is drawn, while the placement itself stays at the origin.
                val node = second as GestureNode
                val layer = LayerLambda(node, 0)
                Placement.placeWithLayer(scope, first as PlaceableItem, 0, 0, layer, 4)
                Unit
            }
            1 -> {
                val scope = input as Placement
                val node = second as PixelOffsetNode
                // The offset lambda runs on every placement, so it can read values that change
                // between layout passes.
                val packed = (node.offset.invoke(scope) as PixelOffset).packed
                val placeable = first as PlaceableItem
                if (node.rtlAware) {
                    // The packed value holds x in the high 32 bits and y in the low 32 bits, so
                    // packed 0x0000000A_00000014 places the child at x 10, y 20.
                    Placement.placeRelativeWithLayer(scope, placeable, (packed shr 32).toInt(), (packed and 0xffffffffL).toInt())
                } else {
                    Placement.placeWithLayer(scope, placeable, (packed shr 32).toInt(), (packed and 0xffffffffL).toInt(), null, 12)
                }
                Unit
            }
            2 -> {
                val scope = input as Placement
                val node = second as DpOffsetNode
                val placeable = first as PlaceableItem
                if (node.rtlAware) {
                    // The dp offsets are rounded to pixels with this scope's density on each
                    // placement, and rtlAware picks the relative variant.
                    Placement.placeRelative(scope, placeable, scope.roundToPx(node.x), scope.roundToPx(node.y))
                } else {
                    Placement.place(scope, placeable, scope.roundToPx(node.x), scope.roundToPx(node.y))
                }
                Unit
            }
            3 -> {
                val holder = first as InsetsHolder
                val view = second as View
                // Only the first user registers the insets listener on the view
                if (holder.accessCount == 0) {
                    val listener = holder.insetsListener
                    ViewApi.setWindowInsetsAnimationCallback(view, listener)
                    if (view.isAttachedToWindow) {
                        // Asks for insets again only on an attached view, because a detached one
                        // receives them once it is attached.
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    ViewSupport.setOnApplyWindowInsetsListener(view, listener)
                }
                holder.accessCount++
                DisposeResult(0, holder, view)
            }
            4 -> {
                val lineIndex = input as Int
                // Each item on a line gets its span, and its starting slot is the sum of the spans
                // before it. For spans 2, 1, 3 and firstIndex 5, item 5 starts at slot 0, item 6
                // at slot 2 and item 7 at slot 3.
                val config = (first as SpanProvider).lineConfiguration(lineIndex)
                val spans = config.spans as List<*>
                val result = ArrayList<Pair<Int, ConstraintsBox>>(spans.size)
                var itemIndex = config.firstIndex
                var startSlot = 0
                for (index in 0 until spans.size) {
                    val span = (spans[index] as ItemSpan).packed.toInt()
                    val constraints = (second as GridSlots).childConstraints(startSlot, span)
                    result.add(Pair(itemIndex, ConstraintsBox(constraints)))
                    itemIndex++
                    startSlot += span
                }
                // The pairs keep line order, giving one item index with its constraints per span.
                result
            }
            5 -> {
                val index = input as Int
                val slots = first as GridSlots
                val provider = slots.spanProvider as SpanProvider
                // A single item measured on its own starts at slot 0 with its own span and the
                // measure's spacing.
                val span = provider.spanOf(index)
                val constraints = slots.childConstraints(0, span)
                val measure = second as GridMeasure
                measure.createLine(constraints, index, 0, span, measure.spacing)
            }
            6 -> {
                val holder = first as SaveableHolder
                val key = second
                // Marks the key active while the returned disposable is alive.
                holder.activeKeys.add(key)
                DisposeResult(1, holder, key)
            }
            7 -> {
                val values = input as Map<*, *>
                // Restores a saveable holder from the saved map, with the same parent registry and
                // filter.
                SaveableHolder(first as ParentRegistry, values, second as SaveFilter)
            }
            8 -> {
                val scope = input as Placement
                val placeables = second as ArrayList<*>
                val placeAll = PlaceAll(placeables, 0)
                // The flag is true only while all placeables are placed, so placement code can
                // tell approach placement apart from normal placement.
                scope.approachPlacement = true
                placeAll.invoke(scope)
                scope.approachPlacement = false
                (first as WritableState).value
                Unit
            }
            9 -> {
                // Both animations are cleared to 0 before any pop-up-to options are considered.
                val options = input as NavOptionsScope
                val builder = options.optionsBuilder
                builder.enterAnim = 0
                builder.exitAnim = 0
                val destination = first as Destination
                if (destination is NavGraphNode) {
                    val iterator = DestinationHierarchy.hierarchyOf(destination).iterator()
                    // Walks the destination's ancestors. Finding the current destination's parent
                    // stops the walk without setting pop-up-to options.
                    while (true) {
                        val controller = second as NavigationController
                        if (!iterator.hasNext()) {
                            // No node of the hierarchy is the current destination's parent
                            options.popUpToId = (generateSequence<Any>(controller.impl.graph(), TaggedLambda(19)).last() as Destination).id
                            options.inclusive = false
                            val popUpTo = PopUpToOptions()
                            popUpTo.saveState = true
                            options.inclusive = false
                            // Takes saveState from a fresh options object set to true.
                            options.saveState = popUpTo.saveState
                            break
                        }
                        val node = iterator.next()
                        val current = controller.impl.currentDestination()
                        if (node == current?.parent) {
                            break
                        }
                    }
                }
                Unit
            }
            10 -> {
                // Pairs the read state with the entry state in a disposable result that carries
                // kind 3.
                DisposeResult(3, first as ReadState, second as NavEntryState)
            }
            11 -> {
                val controller = first as NavigationController
                val owner = second as LifecycleOwner
                val impl = controller.impl
                // Moves the shared observer only when the owner actually changes, so a repeated
                // call with the same owner adds no second registration.
                if (owner != impl.lifecycleOwner) {
                    val previous = impl.lifecycleOwner
                    val observer = impl.lifecycleObserver
                    if (previous != null) {
                        // Detaches from the old lifecycle before attaching to the new one, so the
                        // observer is never left on both.
                        previous.lifecycle?.removeObserver(observer)
                    }
                    impl.lifecycleOwner = owner
                    owner.lifecycle.addObserver(observer)
                }
                NoOpDisposable()
            }
            12 -> {
                DisposeResult(4, first as WritableState, second as PressTracker)
            }
            13 -> {
                val id = first as String
                val dao = second as DownloadDaoImpl
                val connection = input as DbConnection
                // Looks up a single download by primary key; the statement is closed in the
                // finally block even when binding, mapping or conversion throws.
                val statement = connection.prepare("SELECT * FROM downloads WHERE id = ?")
                try {
                    statement.bindText(1, id)
                    // All column indexes are resolved before stepping, so a missing column throws
                    // before any row is read.
                    val idIndex = StatementUtil.columnIndexOrThrow(statement, "id")
                    val urlIndex = StatementUtil.columnIndexOrThrow(statement, "url")
                    val fileNameIndex = StatementUtil.columnIndexOrThrow(statement, "fileName")
                    val displayNameIndex = StatementUtil.columnIndexOrThrow(statement, "displayName")
                    val statusIndex = StatementUtil.columnIndexOrThrow(statement, "status")
                    val progressIndex = StatementUtil.columnIndexOrThrow(statement, "progress")
                    val downloadedBytesIndex = StatementUtil.columnIndexOrThrow(statement, "downloadedBytes")
                    val totalBytesIndex = StatementUtil.columnIndexOrThrow(statement, "totalBytes")
                    val timestampIndex = StatementUtil.columnIndexOrThrow(statement, "timestamp")
                    val itemIndex = StatementUtil.columnIndexOrThrow(statement, "item")
                    val subtitlesIndex = StatementUtil.columnIndexOrThrow(statement, "subtitles")
                    // step returns false when no row matches, and the branch then returns null
                    // instead of throwing.
                    val entity = if (statement.step()) {
                        val downloadId = statement.getText(idIndex)
                        val url = statement.getText(urlIndex)
                        val fileName = statement.getText(fileNameIndex)
                        val displayName = statement.getText(displayNameIndex)
                        val statusText = statement.getText(statusIndex)
                        val status: DownloadStatus = DownloadDaoImpl.toStatus(statusText)
                        val progress = statement.getDouble(progressIndex).toFloat()
                        val downloadedBytes = statement.getLong(downloadedBytesIndex)
                        val totalBytes = statement.getLong(totalBytesIndex)
                        val timestamp = statement.getLong(timestampIndex)
                        // item and subtitles are nullable columns, so a SQL NULL reaches the
                        // converters as a null string.
                        val itemJson = if (statement.isNull(itemIndex)) null else statement.getText(itemIndex)
                        val item: Item? = dao.itemConverter.toItem(itemJson)
                        val subtitlesJson = if (statement.isNull(subtitlesIndex)) null else statement.getText(subtitlesIndex)
                        val subtitles: List<DownloadedSubtitle>? = dao.subtitleConverter.toSubtitleList(subtitlesJson)
                        // The entity needs a non-null subtitle list, so a converter result of null
                        // ends the lookup with an exception.
                        if (subtitles == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<com.alrolio.jellywave.`data`.models.DownloadedSubtitle>', but it was NULL.")
                        }
                        DownloadEntity(
                            id = downloadId,
                            url = url,
                            fileName = fileName,
                            displayName = displayName,
                            status = status,
                            progress = progress,
                            downloadedBytes = downloadedBytes,
                            totalBytes = totalBytes,
                            timestamp = timestamp,
                            item = item,
                            subtitles = subtitles
                        )
                    } else {
                        null
                    }
                    entity
                } finally {
                    statement.close()
                }
            }
            14 -> {
                val connection = input as DbConnection
                (first as SearchHistoryDaoImpl).insertAdapter.insert(connection, second as SearchHistoryEntity)
                Unit
            }
            15 -> {
                val sheet = input as SheetScope
                (first as Function0<*>).invoke()
                val check = second as DismissCheck?
                if (if (check != null) check.invoke() as Boolean else true) {
                    sheet.close()
                }
                Unit
            }
            16 -> {
                val receiver = input as SemanticsReceiver
                // Marks the node with a role and exposes the handler and target as its click
                // action, with no label.
                Semantics.setRole(receiver, 6)
                val action = ClickAction(first as ClickHandler, second as ActionTarget)
                receiver.set(SemanticsActions.onClick, LabeledAction(null, action))
                Unit
            }
            17 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = ViewCallback(first as View, second as () -> Unit)
                // Wraps a view callback in a tagged disposable of kind 7.
                TaggedDisposable(7, callback)
            }
            18 -> {
                val scope = input as ContentDrawing
                // The content is drawn first, so the path is painted on top of it.
                scope.drawContent()
                // The indicator color must be set by now; a null color throws.
                val color = (second as IndicatorState).color!!
                val packed = (color.current() as ColorBox).value
                val brush = SolidBrush(packed)
                DrawingScope.drawPath(scope, first as DrawPath, brush, 0.0f, null, 60)
                Unit
            }
            19 -> {
                val receiver = input as SemanticsReceiver
                // Gives the node priority 1.0, uses first as its description, and exposes second
                // as an unlabeled click action.
                SemanticsKeys.priority.setValue(receiver, 1.0f)
                Semantics.setDescription(receiver, first as String)
                @Suppress("UNCHECKED_CAST")
                val action = TaggedAction(3, second as () -> Unit)
                receiver.set(SemanticsActions.onClick, LabeledAction(null, action))
                Unit
            }
            20 -> {
                val layer = input as LayerScope
                val height = (first as HeaderState).layout.height.floatValue()
                // The layer size packs width high and height low, so only the low 32 bits are read
                // here as the height.
                val layerHeight = Float.fromBits((layer.size and 0xffffffffL).toInt())
                // Skips the transform when either height is NaN or the layer height is 0, which
                // would otherwise divide by zero below.
                if (!height.isNaN() && !layerHeight.isNaN() && layerHeight != 0.0f) {
                    val fraction = ((second as AnimatedValue).current() as Number).toFloat()
                    layer.scaleX = LayerMath.scaleXFor(layer, fraction)
                    layer.scaleY = LayerMath.scaleYFor(layer, fraction)
                    // The origin's y is measured in layer heights. A header of 40 on a layer 200
                    // tall gives 240 / 200 = 1.2, an origin below the layer's bottom edge.
                    layer.transformOrigin = ShapeOutline.transformOrigin(0.5f, (height + layerHeight) / layerHeight)
                }
                Unit
            }
            21 -> {
                val draw = input as DrawingScope
                val strokeWidth = draw.toPx(Dimens.strokeWidth)
                val colorState = first as ReadState
                val color = (colorState.value as ColorBox).value
                val size = IndicatorTokens.size
                val divisor = 2f
                // The ring's radius is half the indicator size minus half the stroke, so the
                // stroke stays inside that size. A 20 px size with a 2 px stroke gives 10 - 1 = 9.
                val radius = draw.toPx(size / divisor)
                val halfStroke = strokeWidth / divisor
                DrawingScope.drawCircle(draw, color, radius - halfStroke, 0L, StrokeStyle(strokeWidth, 0.0f, 0, 0, 30), 108)
                val dotSize = second as ReadState
                // The inner dot is drawn only for a positive size; at 0 or less only the ring is
                // drawn.
                if ((dotSize.value as DpBox).value.compareTo(0f) > 0) {
                    DrawingScope.drawCircle(
                        draw,
                        (colorState.value as ColorBox).value,
                        draw.toPx((dotSize.value as DpBox).value) - halfStroke,
                        0L,
                        FillStyle.instance,
                        108
                    )
                }
                Unit
            }
            22 -> {
                val consumed = input as ConsumedInsets
                // Stores the content insets, excluding the consumed ones, as a fresh value, so
                // readers of the state see every change.
                val excluded = ExcludedInsets(second as ContentInsets, consumed)
                (first as MutableInsetsHolder).insetsState.value = excluded
                Unit
            }
            23 -> {
                // Only ON_RESUME registers listeners; any other lifecycle event leaves everything
                // unchanged.
                if (input as Lifecycle.Event == Lifecycle.Event.ON_RESUME) {
                    val observer = first as AccessibilityObserver
                    val manager = second as AccessibilityManager
                    // Each state is seeded from the manager before its listener is added, so the
                    // current status is known even if no change event ever arrives.
                    observer.enabledState.value = manager.isEnabled
                    manager.addAccessibilityStateChangeListener(observer)
                    val touchListener = observer.touchListener
                    if (touchListener != null) {
                        touchListener.enabledState.value = manager.isTouchExplorationEnabled
                        manager.addTouchExplorationStateChangeListener(touchListener)
                    }
                    // The services listener and its switch and voice access checks are used only
                    // on API 33 and above.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val serviceListener = observer.serviceListener
                        if (serviceListener != null) {
                            serviceListener.switchAccessState.value = AccessibilityObserver.isSwitchAccessEnabled(manager)
                            serviceListener.voiceAccessState.value = AccessibilityObserver.isVoiceAccessEnabled(manager)
                            AccessibilityApi33.addServicesListener(manager, ApiCompat.asServicesListener(serviceListener))
                        }
                    }
                }
                Unit
            }
            24 -> {
                val velocity = input as DragVelocity
                val job = PanelJob(velocity, second as PanelState, null)
                // Starts a panel job in the given scope that carries the drag velocity.
                Launcher.launch(first as Scope, null, job, 3)
                Unit
            }
            25 -> {
                val size = input as SizeBox
                val scale = ((first as AnimatedFloat).progress.value as Number).toFloat()
                // Unpacks width from the high bits and height from the low bits and scales both.
                // With width 100, height 50 and progress 0.5, the result is 50 by 25.
                val width = Float.fromBits((size.packed shr 32).toInt()) * scale
                val height = Float.fromBits((size.packed and 0xffffffffL).toInt()) * scale
                val sizeState = second as WritableState
                // The state is written only when a dimension differs, so an unchanged size causes
                // no state write.
                if (Float.fromBits(((sizeState.value as SizeBox).packed shr 32).toInt()) != width
                    || Float.fromBits(((sizeState.value as SizeBox).packed and 0xffffffffL).toInt()) != height
                ) {
                    val widthBits = width.toRawBits().toLong()
                    // Repacks the floats' raw bits, with width high and height low, the same
                    // layout the unpacking above reads.
                    val packed = (height.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
                    sizeState.value = SizeBox(packed)
                }
                Unit
            }
            26 -> {
                val cache = input as CacheScope
                val size = cache.context.size()
                val layoutDirection = cache.context.layoutDirection
                // The outline is built from the current cache size and layout direction, so it is
                // rebuilt only when the cache is rebuilt.
                val outline = (first as ShapeSource).createOutline(size, layoutDirection, cache)
                // The tag 27 instance keeps the outline and the color provider, so each draw
                // reuses the cached outline.
                val drawBlock = DispatchLambda(27, outline, second as ColorProvider)
                cache.onDraw(TaggedDrawBlock(27, drawBlock))
            }
            27 -> {
                val draw = input as DrawingScope
                // The color is read on every draw, so color changes need no rebuild of the
                // outline.
                val color = (second as ColorProvider).color()
                ShapeOutline.drawOutline(draw, first as ShapeOutline, color)
                Unit
            }
            28 -> {
                (first as SnapshotObserver).recordRead(input)
                val keys = second as KeySet?
                if (keys != null) {
                    keys.record(input)
                }
                Unit
            }
            else -> {
                // Reached for any tag outside 0 to 28.
                val recomposer = first as RecomposerCore
                val cause = second as Throwable?
                var error = input as Throwable?
                synchronized(recomposer.lock) {
                    if (cause != null) {
                        if (error != null) {
                            // A cancellation is not added to the cause; any other error is passed
                            // with the cause to ComposeHelpers.addSuppressed.
                            if (error is CancellationException) {
                                // A cancellation is not added to the cause.
                                error = null
                            }
                            if (error != null) {
                                ComposeHelpers.addSuppressed(cause, error)
                            }
                        }
                    }
                    // Stored even when null, so a close without a cause still clears any earlier
                    // one.
                    recomposer.closeCause = cause
                    recomposer.stateFlow.updateState(null, RecomposerState.ShutDown)
                }
                Unit
            }
        }
    }
}
