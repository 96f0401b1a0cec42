package app.di

/** Builds a component from the container's other components. */
interface e_2 {
    fun d(c: ComponentContainer): Any
}
