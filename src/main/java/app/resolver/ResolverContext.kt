package app.resolver

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor

/** Makes stand-in descriptors for classes of [module] that could not be found, each made once. */
class ResolverContext(val storageManager: StorageManager, val module: ModuleDescriptor) {
    private val packageFragments = storageManager.createMemoizedFunction<FqName, Any>(ClassDataFactory(this, 0))
    private val classes = storageManager.createMemoizedFunction<ClassRequest, Any>(ClassDataFactory(this, 1))

    /** The stand-in class [classId] with its type parameter counts, innermost first. */
    fun resolveParent(classId: ClassId, typeParametersCount: List<Int>): ClassDescriptor =
        classes.invoke(ClassRequest(classId, typeParametersCount)) as ClassDescriptor

    /** The empty package fragment [fqName]. */
    fun resolveNonLocal(fqName: FqName): PackageFragmentDescriptor =
        packageFragments.invoke(fqName) as PackageFragmentDescriptor
}
