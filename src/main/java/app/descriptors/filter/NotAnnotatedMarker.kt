package app.descriptors.filter

import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilterKt

/** The annotation that marks a platform-dependent member. */
object NotAnnotatedMarker {
    val fqName = PlatformDependentDeclarationFilterKt.getPLATFORM_DEPENDENT_ANNOTATION_FQ_NAME()
}
