package app.resolver

/** A package that can tell whether a name lies in it. */
interface PackageDescriptor {
    fun contains(fqName: FqName): Boolean
}
