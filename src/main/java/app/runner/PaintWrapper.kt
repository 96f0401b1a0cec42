/*
 * Keeps four loosely typed fields whose meaning depends on the constructor used. They can hold a
 * navigation entry's id, destination id, arguments and saved state, or an Android Paint with its
 * blend mode code, shader and color filter wrapper, or plain value records. The Paint methods turn
 * small integer codes into Paint enums and back, and write straight through to the wrapped Paint.
 * release treats blendMode as a counter, guarded by a lock on paint, and quits a HandlerThread
 * held in holder when the counter reaches zero.
 */
package app.runner

import android.graphics.Paint
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.os.HandlerThread
import com.google.android.gms.internal.measurement.AppHelpers
import com.google.android.gms.internal.measurement.RequestHelpers
import java.util.Arrays
import java.util.Collections
import java.util.UUID
import menu.MenuListColumn
import drawing.PaintColorFilter
import drawing.PaintConversions
import drawing.nativeFilter
import navigation.BackStackEntry
import navigation.state
import values.LabeledValue

class PaintWrapper {
    /**
     * Every constructor sets this field. The Paint methods all cast it to Paint, so on an instance
     * built by another constructor they throw ClassCastException. release locks on it, so it must
     * be non-null there.
     */
    @JvmField
    val paint: Any?
    @JvmField
    var shader: Any? = null
    @JvmField
    var holder: Any? = null
    @JvmField
    var blendMode: Int

    /**
     * Captures a navigation entry: its id, the destination code a, the entry's arguments and its
     * saved state.
     */
    constructor(entry: BackStackEntry, a: Int) {
        paint = entry.id
        blendMode = a
        val entryState = entry.state
        shader = entryState.arguments()
        // Spreading an empty array gives an empty bundle. It is stored in holder before
        // performSave writes into that same object, so holder ends up holding the saved state.
        val bundle = MenuListColumn.bundleOf(*Arrays.copyOf(arrayOf<LabeledValue<String?>>(), 0))
        holder = bundle
        entryState.savedStateController.performSave(bundle)
    }

    constructor(paint: Paint) {
        this.paint = paint
        blendMode = 3
    }

    /**
     * Reads the four fields back under the nav-entry-state keys. The destination id, args and
     * saved-state go through the AppHelpers require helpers.
     */
    constructor(state: Bundle) {
        // A missing id never yields an instance. RequestHelpers.missingSavedState is called and then NullPointerException is
        // thrown.
        paint = state.getString("nav-entry-state:id") ?: run {
            RequestHelpers.missingSavedState("nav-entry-state:id")
            throw NullPointerException()
        }
        blendMode = AppHelpers.requireInt(state, "nav-entry-state:destination-id")
        shader = AppHelpers.requireBundle(state, "nav-entry-state:args")
        holder = AppHelpers.requireBundle(state, "nav-entry-state:saved-state")
    }

    constructor() {
        paint = Any()
        shader = null
        holder = null
        blendMode = 0
    }

    /**
     * The first Int is not stored. A null list becomes the shared empty list. Otherwise shader
     * holds a read-only view, so later changes to the caller's list still show through it.
     */
    constructor(i: Int, s: String?, i2: Int, list: ArrayList<String?>?, types: ByteArray?) {
        paint = s
        blendMode = i2
        shader = if (list == null) {
            Collections.EMPTY_LIST
        } else {
            Collections.unmodifiableList(list)
        }
        holder = types
    }

    constructor(uuid: UUID?, i: Int, atlasIdentifiers: ByteArray?, uuids: Array<UUID?>?) {
        paint = uuid
        blendMode = i
        shader = atlasIdentifiers
        holder = uuids
    }

    /**
     * Maps the mode code to a flag value: 2 gives 2048, 3 gives 512, and any other code gives 0.
     */
    fun getFlags(): Int {
        val mode: Int = blendMode
        return if (mode != 2) {
            if (mode != 3) {
                0
            } else {
                512
            }
        } else {
            2048
        }
    }

    /**
     * Inverse of setStrokeCap2: BUTT, like any cap other than ROUND and SQUARE, reads as 0.
     */
    val strokeCapIndex: Int
        get() = when ((paint as Paint).strokeCap) {
            Paint.Cap.ROUND -> 1
            Paint.Cap.SQUARE -> 2
            else -> 0
        }

    val strokeJoinIndex: Int
        get() = when ((paint as Paint).strokeJoin) {
            Paint.Join.BEVEL -> 2
            Paint.Join.ROUND -> 1
            else -> 0
        }

    /**
     * Each call takes one count under a lock on paint, and checkState requires a positive count
     * first. Only the call that brings the count to zero quits the HandlerThread in holder and
     * clears holder and shader. If holder is null at that point, nothing is quit.
     */
    fun release() {
        synchronized(paint!!) {
            AppHelpers.checkState(blendMode > 0)
            blendMode--
            if (blendMode == 0) {
                val d = holder as HandlerThread?
                if (d != null) {
                    d.quit()
                    holder = null
                    shader = null
                }
            }
        }
    }

    /**
     * Scales 0..1 to 0..255 with rint, which rounds halves to even. For example, 0.5 gives 127.5,
     * which rounds to 128, and 1.0 gives 255.
     */
    fun setAlpha2(f: Float) {
        (this.paint as Paint).setAlpha(Math.rint((f * 255.0f).toDouble()).toFloat().toInt())
    }

    fun setBlendMode(mode: Int) {
        // An unchanged code returns early without building a new transfer mode. Because the Paint
        // constructor starts at 3, a first call with 3 leaves the Paint untouched.
        if (blendMode == mode) {
            return
        }

        blendMode = mode
        val paint = this.paint as Paint


        // Paint.setBlendMode exists from API 29. Older versions get the matching PorterDuff mode
        // through a new PorterDuffXfermode.
        if (Build.VERSION.SDK_INT >= 29) {
            paint.setBlendMode(PaintConversions.toBlendMode(mode))
        } else {
            paint.setXfermode(PorterDuffXfermode(PaintConversions.toPorterDuffMode(mode)))
        }
    }

    fun setColor2(color: Long) {
        (paint as Paint).setColor(PaintConversions.toArgb(color))
    }

    /**
     * The filter wrapper is kept in holder, and a null wrapper clears the Paint's color filter.
     */
    fun setColorFilter2(holder: PaintColorFilter?) {
        this.holder = holder
        (paint as Paint).setColorFilter(holder?.nativeFilter)
    }

    fun setFilterBitmap2(i: Int) {
        val p0 = i != 0
        (paint as Paint).setFilterBitmap(p0)
    }

    fun setShader2(shader: Shader?) {
        this.shader = shader
        (paint as Paint).setShader(shader)
    }

    /**
     * Codes match strokeCapIndex; codes outside 0..2 fall back to BUTT.
     */
    fun setStrokeCap2(i: Int) {
        val p0 = when (i) {
            0 -> {
                Paint.Cap.BUTT
            }

            1 -> {
                Paint.Cap.ROUND
            }

            2 -> {
                Paint.Cap.SQUARE

            }

            else -> Paint.Cap.BUTT

        }
        (paint as Paint).setStrokeCap(p0)
    }

    /**
     * Codes match strokeJoinIndex; codes outside 0..2 fall back to MITER.
     */
    fun setStrokeJoin2(i: Int) {
        val p0 = when (i) {
            0 -> {
                Paint.Join.MITER
            }

            1 -> {
                Paint.Join.ROUND
            }

            2 -> {
                Paint.Join.BEVEL

            }

            else -> Paint.Join.MITER

        }

        (paint as Paint).setStrokeJoin(p0)
    }

    fun setStrokeWidth2(f: Float) {
        (paint as Paint).setStrokeWidth(f)
    }

    /**
     * Only code 1 selects STROKE; every other code, including 2, selects FILL.
     */
    fun setStyle2(i: Int) {
        (paint as Paint).setStyle(if (i != 1) Paint.Style.FILL else Paint.Style.STROKE)
    }

}
