/*
 * Name predicate: kind 0 accepts non-root names whose direct parent is fqName, and other kinds
 * test whether a PackageDescriptor contains it.
 */
package app.resolver

public class FqNameFilter(
    private val fqName: FqName, private val kind: Int
) : (Any) -> Boolean {
    override fun invoke(p1: Any): Boolean {
        when (kind) {
            0 -> return !(p1 as FqName).isRoot && p1.parent() == fqName
            else -> return (p1 as PackageDescriptor).contains(fqName)
        }
    }
}
