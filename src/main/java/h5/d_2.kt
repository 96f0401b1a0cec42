package h5

/** A named, versioned feature that a service may offer. */
class d_2(val name: String, val version: Long) {
    override fun toString(): String = "Feature{name=$name, version=$version}"
}
