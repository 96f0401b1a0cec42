package r0

/** An entry of moved content: its [key] and the value [a] it carries. */
class MovableContentEntry(val key: Any?, val a: Any?)
