/*
 * Pairs a class id with type-parameter counts: the class's own count first, then those of its
 * outer classes.
 */
package app.resolver

public data class ClassRequest(
    val classId: ClassId, val typeParametersCount: List<Int>
)
