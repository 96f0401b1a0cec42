package u

/** A node of a registry tree: its entries [i], its child nodes [j], and whether its job has started. */
class A0_2 {
    val i = ArrayList<w0_2>()
    val j = ArrayList<A0_2>()
    var started = false
}

/** An entry of a registry node. */
class w0_2

/** A reference from a registry node to an entry that it doesn't own. */
class t0_2
