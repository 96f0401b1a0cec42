package app.di

/** Gives the component registered under a key. */
interface ComponentContainer {
    fun get(key: Key): Any?
}
