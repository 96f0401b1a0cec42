package app.di

/** Builds a component from the container's other components. */
interface ComponentFactory {
    fun create(c: ComponentContainer): Any
}
