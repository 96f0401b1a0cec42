package tree

/** A key and value in a tree, with the node that holds it. */
class KeyValueNode(val key: Any?, val value: Any?, val parent: Any?)
