package F

/** A menu entry's click (kind 26): hands the option to the select callback. */
class i_2(val kind: Int, val onSelect: Function1<Any?, Any?>, val option: Any?) : () -> Unit {
    override fun invoke() {
        onSelect(option)
    }
}
