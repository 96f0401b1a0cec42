package app.resolver

import java.util.ArrayList

/** Gives the package fragments it holds by package name. */
interface PackageFragmentProvider {
    /** Names of the direct sub-packages of [fqName]. */
    fun getPackageFragments(fqName: FqName, collectPackageFragments: (FqName) -> Unit): Collection<FqName>

    /** Whether no fragment of exactly [fqName] is held. */
    fun isEmpty(fqName: FqName): Boolean

    /** Adds the fragments of exactly [fqName] to [list]. */
    fun collectPackageFragments(fqName: FqName, list: ArrayList<PackageFragment>)
}
