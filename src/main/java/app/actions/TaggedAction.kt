package app.actions

/** A semantics action that runs [action] and reports it handled; [kind] 3 is the only one. */
class TaggedAction(val kind: Int, val action: () -> Unit) : () -> Boolean {
    override fun invoke(): Boolean {
        action()
        return true
    }
}
