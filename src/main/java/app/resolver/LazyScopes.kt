package app.resolver

import kotlin.reflect.KProperty

/** The member scopes and module descriptors of the reflection library. */
typealias Scope = kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
typealias ModuleHolder = kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor

/** A scope computed once, on first read, by [compute] under [storageManager]'s lock. */
class LazyScopeValue(storageManager: StorageManager, compute: () -> Scope?, val kind: Int) {
    private val value = storageManager.createNullableLazyValue(compute)

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Scope = checkNotNull(value.invoke())
}

/** Kind 26 builds the owner module's scope of [holder]: its fallback given no scope. */
class LazyScopeFactory(val kind: Int, private val holder: LazyScopeHolder) : () -> Scope? {
    override fun invoke(): Scope? = holder.fallback(null)
}
