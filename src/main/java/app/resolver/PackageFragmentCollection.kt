/*
 * Package-fragment provider over a fixed list, where each lookup scans every fragment and compares
 * its fqName.
 */
package app.resolver

import java.util.ArrayList

public class PackageFragmentCollection(
    private val descriptors: ArrayList<PackageFragment>
) : PackageFragmentProvider {
    // Names of the direct sub-packages of fqName.
    override fun getPackageFragments(
        fqName: FqName,
        collectPackageFragments: (FqName) -> Unit
    ): Collection<FqName> =
        descriptors.asSequence().map { it.fqName }.filter(FqNameFilter(fqName, 0))
            .toList()

    /**
     * Returns true when no fragment has exactly this name; child packages do not count.
     */
    override fun isEmpty(fqName: FqName): Boolean = descriptors.none { it.fqName == fqName }

    /**
     * Appends every exact match to the caller's list without clearing it, so repeated calls add
     * duplicates.
     */
    override fun collectPackageFragments(fqName: FqName, list: ArrayList<PackageFragment>) {
        descriptors.forEach {
            if (it.fqName == fqName) list.add(it)
        }
    }
}
