/*
 * Builds a bare module descriptor from the Kotlin reflection internals and drives ResolverContext,
 * PackageFragmentCollection, ProtectedStaticVisibility and ClassDescriptorFilter against it in one
 * test. resolveParent creates descriptors for a nested class id and for its outer class, with a
 * type parameter count for each level. It caches them, so a repeat call returns the same object.
 * The fragment collection answers lookups by package name, and the visibility and filter checks
 * reuse the outer class created earlier.
 */
package app.resolver

import app.descriptors.filter.ClassDescriptorFilter
import app.ui.visibility.ProtectedStaticVisibility
import kotlin.reflect.jvm.internal.impl.builtins.DefaultBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.SimpleFunctionDescriptorImpl
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ResolverTest {
    @Test
    fun missingClassesFragmentsAndVisibilities() {
        val storage = LockBasedStorageManager("test")
        val module = ModuleDescriptorImpl(Name.special("<test>"), storage, DefaultBuiltIns(), null)
        val context = ResolverContext(storage, module)
        val nested = ClassId.topLevel(FqName("a.b.C")).createNestedClassId(Name.identifier("D"))
        // The list gives type parameter counts from the innermost level outward: D gets 1 and its
        // outer class C gets 2, as the asserts below show, and D is resolved as an inner class
        // whose parent package is a.b.
        val d = context.resolveParent(nested, listOf(1, 2))
        assertEquals("D", d.name.asString())
        assertEquals(1, d.declaredTypeParameters.size)
        assertTrue(d.isInner)
        val c = d.containingDeclaration as ClassDescriptor
        assertEquals(2, c.declaredTypeParameters.size)
        assertEquals(FqName("a.b"), (c.containingDeclaration as ClassDescriptorLookup).fqName)
        // The same id and counts give the identical instance, so a resolved descriptor is reused
        // rather than rebuilt.
        assertSame(d, context.resolveParent(nested, listOf(1, 2)))

        val fragments = arrayListOf<PackageFragment>(
            ClassDescriptorLookup(module, FqName("a.b"), 1),
            ClassDescriptorLookup(module, FqName("a.b.c"), 1),
            ClassDescriptorLookup(module, FqName("a"), 1),
        )
        val collection = PackageFragmentCollection(fragments)
        // The lookup for a yields only a.b: neither a itself nor the deeper a.b.c is listed.
        assertEquals(listOf(FqName("a.b")), collection.getPackageFragments(FqName("a")) {})
        assertFalse(collection.isEmpty(FqName("a.b.c")))
        assertTrue(collection.isEmpty(FqName("x")))
        val found = ArrayList<PackageFragment>()
        collection.collectPackageFragments(FqName("a"), found)
        assertEquals(1, found.size)

        val visibility = ProtectedStaticVisibility.PROTECTED_STATIC
        assertEquals("protected/*protected static*/", visibility.internalDisplayName)
        assertSame(Visibilities.Protected.INSTANCE, visibility.normalize())

        val function = SimpleFunctionDescriptorImpl.create(c, c.annotations, Name.identifier("f"),
            CallableMemberDescriptor.Kind.DECLARATION, SourceElement.NO_SOURCE)
        assertTrue(ClassDescriptorFilter.NOT_ANNOTATED.accept(c, function))
        assertTrue(ClassDescriptorFilter.ALL.getFunctions(c).isEmpty())
    }
}
