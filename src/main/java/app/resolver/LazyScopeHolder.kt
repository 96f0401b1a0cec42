/*
 * Holds the owner module's scope in a property delegated to LazyScopeValue, which is built from
 * the storage manager and a LazyScopeFactory given this holder.
 */
package app.resolver

public class LazyScopeHolder(
    private val ownerModule: ModuleHolder,
    storageManager: StorageManager,
    internal val fallback: (Scope?) -> Scope?
) {
    private val scopeForOwnerModule: Scope by LazyScopeValue(
        storageManager,
        LazyScopeFactory(26, this),
        0
    )

    companion object
}
