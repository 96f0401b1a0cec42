package actions

/** An action kept for later. */
fun interface DeferredAction {
    fun run()

    companion object {
        fun execute(action: DeferredAction) = action.run()
    }
}
