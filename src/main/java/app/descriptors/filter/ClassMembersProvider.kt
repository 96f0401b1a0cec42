package app.descriptors.filter

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name

/** Gives the extra members a class gets beyond its own declarations. */
interface ClassMembersProvider {
    fun getFunctions(classDescriptor: ClassDescriptor): Collection<Any>
    fun getFunctionsByName(name: Name, classDescriptor: ClassDescriptor): Collection<Any>
    fun getConstructors(classDescriptor: ClassDescriptor): Collection<Any>
    fun getProperties(classDescriptor: ClassDescriptor): Collection<Any>
}
