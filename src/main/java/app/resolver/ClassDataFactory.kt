/*
 * Maps a request object to class data: kind 0 wraps an FqName in a ClassDescriptorLookup, and any
 * other kind builds ClassData from a ClassRequest.
 */
package app.resolver

internal class ClassDataFactory(private val context: ResolverContext, private val kind: Int) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> return ClassDescriptorLookup(context.module, p1 as FqName, 1)

            else -> {
                val request = p1 as ClassRequest
                val classId = request.classId
                // Local class ids cannot be resolved here and fail immediately.
                if (classId.isLocal) {
                    throw UnsupportedOperationException("Unresolved local class: $classId")
                } else {
                    val parentId = classId.getOuterClassId()
                    val typeParams = request.typeParametersCount
                    val parent = if (parentId != null) {
                        // The first count belongs to this class and the rest to its outer classes,
                        // so [2, 1] gives the parent [1].
                        context.resolveParent(parentId, typeParams.drop(1))
                    } else {
                        context.resolveNonLocal(classId.packageFqName)
                    }
                    val isInnerClass = classId.isNestedClass
                    // An empty count list gives 0 type parameters.
                    return ClassData(context.storageManager, parent, classId.shortClassName,
                        isInnerClass, typeParams.firstOrNull() ?: 0)
                }
            }
        }
    }
}
