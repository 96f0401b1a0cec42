package loaders

/** Loads what a named request asks for. */
interface Loader
