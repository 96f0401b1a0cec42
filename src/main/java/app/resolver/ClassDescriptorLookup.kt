package app.resolver

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.PackageFragmentDescriptorImpl
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

/** An empty package fragment of [module]: the parent of classes that could not be found. */
class ClassDescriptorLookup(module: ModuleDescriptor, fqName: FqName, val kind: Int) :
    PackageFragmentDescriptorImpl(module, fqName) {
    override fun getMemberScope(): MemberScope = MemberScope.Empty.INSTANCE
}
