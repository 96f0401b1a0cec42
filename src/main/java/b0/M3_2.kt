package b0

/**
 * Runs one of two actions by kind: 11 runs the playback action in arg, 14 sends the notifications that the
 * state observer in arg has drained.
 */
class M3_2(val kind: Int, val arg: Any?) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            11 -> (arg as Function0<Unit>).invoke()
            else -> (arg as q0.StateObserver).c()
        }
    }
}
