/*
 * Decides whether a function of a class passes a filter, based on an integer tag, while the
 * member-provider side supplies nothing. The tag is read in accept on every call, and the four
 * provider methods return empty lists whatever class or name they are given.
 */
package app.descriptors.filter

import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor

class ClassDescriptorFilter(val tag: Int) : ClassMembersProvider, ClassMembersFilter {

    // Tag 1 accepts everything; any other tag rejects members carrying the marker annotation.
    override fun accept(
        classDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor,
        functionDescriptor: SimpleFunctionDescriptor,
    ): Boolean = when (tag) {
        1 -> true
        else -> !functionDescriptor.annotations.hasAnnotation(NotAnnotatedMarker.fqName)
    }

    override fun getFunctions(classDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor): Collection<Any> = emptyList()

    override fun getFunctionsByName(
        name: kotlin.reflect.jvm.internal.impl.name.Name,
        classDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor,
    ): Collection<Any> = emptyList()

    override fun getConstructors(classDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor): Collection<Any> = emptyList()

    override fun getProperties(classDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor): Collection<Any> = emptyList()

    companion object {
        // Tags 0 and 2 both take the else branch in accept, so NOT_ANNOTATED and
        // NOT_ANNOTATED_SECOND filter identically; only ALL passes annotated members.
        val NOT_ANNOTATED = ClassDescriptorFilter(0)
        val ALL = ClassDescriptorFilter(1)
        val NOT_ANNOTATED_SECOND = ClassDescriptorFilter(2)
    }
}
