package u

/** A node of a registry tree: its [entries], its child nodes [children], and whether its job has started. */
class RegistryNode {
    val entries = ArrayList<RegistryEntry>()
    val children = ArrayList<RegistryNode>()
    var started = false
}

/** An entry of a registry node. */
class RegistryEntry

/** A reference from a registry node to an entry that it doesn't own. */
class RegistryReference
