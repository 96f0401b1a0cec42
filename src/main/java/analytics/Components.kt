package analytics

/** Checks of the analytics components. */
object Components {
    /** Fails when the component was not set up yet. */
    fun checkInitialized(component: Any?) {
        checkNotNull(component) { "Component not initialized" }
    }
}
