/*
 * Gives one class many unrelated roles through two untyped slots, firstRef and secondRef, which
 * are tagged by kind and mostly filled by the constructor used. Each method casts the slots to its
 * own role's types, so it works only on a holder set up for that role. Pairings include a Context
 * with a lazily made wake lock, resources with a package name, two synchronized weak maps of
 * callbacks, and a map with a frozen copy. Others are a byte buffer with a stream over it, and a
 * text field value with an edit buffer.
 */
package app.util

import android.content.Context
import android.content.res.Resources
import android.os.PowerManager

import app.state.StatusResult

import callbacks.ResultCallback

import checks.Checks

import com.google.android.gms.common.api.Status
import android.os.IInterface
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.material.datepicker.SyncLock

import compact.CompactMap

import editing.EditBuffer

import flags.FlagField

import graphics.Matrix
import graphics.MatrixOwner

import groups.Group
import groups.Groups

import input.EditCommand
import androidx.compose.ui.text.input.TextFieldValue as FieldValue

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.util.Collections
import java.util.WeakHashMap

import kotlin.reflect.KMutableProperty1

import loaders.Loader

import logging.Logger

import com.bumptech.glide.load.Options

import pools.Pool

import registry.Registrant

import richtext.OffSubtitleOption
import richtext.Ranges
import androidx.compose.ui.text.AnnotatedString as StyledText

class TaggedHolder {

    // Selects the role of this holder; what firstRef and secondRef hold depends on it.
    val kind: Int
    var firstRef: Any? = null
    var secondRef: Any? = null

    constructor(kind: Int, lifecycleActive: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 9 keeps the Context itself for updateWakeLock; any other kind keeps its Resources and a
     * fixed package name for getStringByName.
     */
    constructor(context: Context?, kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> firstRef = context
            else -> {
                Checks.notNull(context)
                val resources = context!!.resources
                firstRef = resources
                secondRef = resources.getResourcePackageName(2131886164)
            }
        }
    }

    constructor(service: AppMeasurementDynamiteService, target: IInterface?) {
        kind = 14
        secondRef = service
        firstRef = target
    }

    constructor(name: String?, loader: Loader?, options: Options?) {
        kind = 3
        secondRef = name
        firstRef = loader
    }

    constructor(registrant: Registrant, name: String?) {
        kind = 13
        firstRef = name
        secondRef = registrant
    }

    /**
     * Any kind other than 1, 4, 11 and 12 gets a 512-byte in-memory buffer and a DataOutputStream
     * over it, which serialize needs.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            1 -> {
                firstRef = SyncLock(6)
                secondRef = Pool(16)
            }
            4 -> {
                // The synchronized wrappers let notifyCallbacks lock each map while copying it;
                // the weak keys drop entries whose callback is no longer referenced.
                firstRef = Collections.synchronizedMap(WeakHashMap<Any, Any?>())
                secondRef = Collections.synchronizedMap(WeakHashMap<Any, Any?>())
            }
            11 -> {
                firstRef = CompactMap(0)
                secondRef = CompactMap(0)
            }
            12 -> firstRef = HashMap<Any?, Any?>()
            else -> {
                val buffer = ByteArrayOutputStream(512)
                firstRef = buffer
                secondRef = DataOutputStream(buffer)
            }
        }
    }

    // ─── BooleanFlagDelegate ─────────────────────────────────────────────────────
    constructor(flagName: KMutableProperty1<*, Int>?, bitInfo: FlagField) {
        kind = 8
        firstRef = flagName
        secondRef = bitInfo
        // Only bitWidth 1 with value 1 passes; bitWidth 2 or value 0 throws, after the slots are
        // already set.
        if (!(bitInfo.bitWidth == 1 && bitInfo.value == 1)) {
            throw IllegalArgumentException(
                "BooleanFlagDelegate can work only with boolean flags (bitWidth = 1 and value = 1)," +
                        " but $bitInfo was passed",
            )
        }
    }

    constructor(owner: MatrixOwner?) {
        kind = 7
        secondRef = owner
    }

    constructor(group: Group?, indices: IntArray?) {
        kind = 10
        firstRef = Groups.copyOf(group)
        secondRef = indices
    }

    companion object {
        @JvmStatic
        fun updateWakeLock(holder: TaggedHolder, isPlaying: Boolean, enabled: Boolean) {
            synchronized(holder) {
                // If permission or PowerManager is missing, it returns with no lock stored, so the
                // next playing call tries again.
                if (isPlaying && holder.secondRef as PowerManager.WakeLock? == null) {
                    val context = holder.firstRef as Context
                    if (context.checkSelfPermission("android.permission.WAKE_LOCK") != 0) {
                        Logger.warn(
                            "WakeLockManager",
                            "WAKE_LOCK permission not granted, can't acquire wake lock for playback"
                        )
                        return
                    }
                    val powerManager = context.getSystemService("power") as PowerManager?
                    if (powerManager == null) {
                        Logger.warn("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.")
                        return
                    }
                    val lock = powerManager.newWakeLock(1, "ExoPlayer:WakeLockManager")
                    holder.secondRef = lock
                    // The lock is not reference counted, so repeated acquire calls while playing
                    // don't stack and one release frees it.
                    lock.setReferenceCounted(false)
                }
                // With no lock yet, as on a first call with isPlaying false, nothing happens.
                val lock = holder.secondRef as PowerManager.WakeLock? ?: return
                if (isPlaying && enabled) {
                    lock.acquire()
                } else {
                    lock.release()
                }
            }
        }
    }

    /**
     * Applies the commands in order to the edit buffer in secondRef, then builds the result from
     * the buffer and stores it in firstRef, where the next call reads the selection direction.
     */
    fun applyEditCommands(commands: List<EditCommand>): FieldValue {
        var failedCommand: EditCommand? = null
        var cause: Exception? = null
        try {
            // After an exception, failedCommand marks the command that threw; commands applied
            // before it stay applied.
            commands.forEach { command ->
                failedCommand = command
                command.applyTo(secondRef as EditBuffer)
            }
        } catch (thr: Exception) {
            cause = thr
        }

        if (cause == null) {
            val text = StyledText((secondRef as EditBuffer).content.toString())
            val range = Ranges.pack((secondRef as EditBuffer).selectionStart, (secondRef as EditBuffer).selectionEnd)
            // Keep the previous selection's direction.
            val selection = if (!OffSubtitleOption.isReversed((firstRef as FieldValue).selection)) {
                range
            } else {
                Ranges.pack(OffSubtitleOption.end(range), OffSubtitleOption.start(range))
            }
            return FieldValue(
                text,
                selection,
                (secondRef as EditBuffer).composition(),
            ).also { firstRef = it }
        }

        // Lists the buffer state, then every command on its own line, the failing one marked "> "
        // and the rest indented by two spaces, keeping the original exception as cause.
        throw RuntimeException(
            buildString {
                appendLine(
                    "Error while applying EditCommand batch to buffer " +
                            "(length=${(secondRef as EditBuffer).content.length()}, " +
                            "composition=${(secondRef as EditBuffer).composition()}, " +
                            "selection=${
                                OffSubtitleOption.format(
                                    Ranges.pack((secondRef as EditBuffer).selectionStart, (secondRef as EditBuffer).selectionEnd),
                                )
                            }):",
                )
                commands.joinTo(this, "\n") { command ->
                    buildString {
                        if (command === failedCommand) append("> ") else append("  ")
                        append(command)
                    }
                }
            },
            cause,
        )
    }

    /**
     * Resets the shared buffer, then writes scheme and value, one byte per char, each ended by a
     * zero byte, then duration and id as 8-byte longs, then data. For example, scheme "ab" and
     * value "c" take 21 bytes before data. Calls must not overlap.
     */
    fun serialize(cookie: EventRecord): ByteArray {
        val buffer = firstRef as ByteArrayOutputStream
        buffer.reset()
        with(secondRef as DataOutputStream) {
            try {
                writeBytes(cookie.scheme)
                writeByte(0)
                writeBytes(cookie.value)
                writeByte(0)
                writeLong(cookie.duration)
                writeLong(cookie.id)
                write(cookie.data)
                flush()
            } catch (e: IOException) {
                throw RuntimeException(e)
            }
        }
        return buffer.toByteArray()
    }

    /**
     * The frozen copy is made on the first call and returned unchanged until secondRef is set back
     * to null.
     */
    @Synchronized
    fun snapshotMap(): Map<Any?, Any?> {
        if (secondRef as Map<Any?, Any?>? == null) {
            secondRef = Collections.unmodifiableMap(HashMap(firstRef as HashMap<Any?, Any?>))
        }
        return secondRef as Map<Any?, Any?>
    }

    /**
     * getIdentifier gives 0 for an unknown name, which yields null rather than a lookup failure.
     */
    fun getStringByName(name: String): String? = (firstRef as Resources).run {
        getIdentifier(name, "string", secondRef as String).takeIf { it != 0 }?.let { getString(it) }
    }

    /**
     * Each map is copied under its own lock and the callbacks run outside those locks, so a
     * callback can change the maps safely.
     */
    fun notifyCallbacks(shouldNotify: Boolean, result: Status) {
        val spatializerCallbacks: Map<*, *>
        synchronized(firstRef as Map<*, *>) {
            spatializerCallbacks =
                HashMap<Any?, Any?>(firstRef as Map<*, *>)
        }
        val wheeledCallbacks: Map<*, *>
        synchronized(secondRef as Map<*, *>) {
            wheeledCallbacks =
                HashMap<Any?, Any?>(secondRef as Map<*, *>)
        }
        // A callback runs when shouldNotify or its stored value is true; false and false skips it.
        for ((spatializerCallback, enabled) in spatializerCallbacks) {
            if (shouldNotify || enabled as Boolean) {
                (spatializerCallback as ResultCallback).onResult(
                    StatusResult(result),
                )
            }
        }
        for ((wheeledCallback, enabled) in wheeledCallbacks) {
            if (shouldNotify || enabled as Boolean) {
                (wheeledCallback as ResultCallback).onResult(
                    StatusResult(result),
                )
            }
        }
    }

    /**
     * Kind 7 prints the nine matrix values in brackets, then the matrix; with firstRef null this
     * gives "[ ] null".
     */
    override fun toString(): String {
        return when (kind) {
            7->{
                buildString {
                    append("[ ")
                    if (firstRef != null) {
                        repeat(9) { i ->
                            append((firstRef as Matrix).values[i]).append(" ")
                        }
                    }
                    append("] ")
                    append(firstRef as Matrix?)
                }
            }
            else->super.toString()

        }
    }
}
