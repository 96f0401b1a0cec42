/*
 * Extends SizedCache for two separate uses, chosen by the constructor. One is an image cache whose
 * entries are weighed by their own size and passed to the manager's secondary cache when removed.
 * The other is a per-package config cache capped at 20 that loads misses from the database. Each
 * override checks kind and falls back to SizedCache's behaviour for the other use.
 */
package cache

import analytics.AnalyticsHost
import analytics.Components
import analytics.PackageStore

import checks.Checks

import com.google.android.gms.internal.measurement.PackageConfig

import java.util.LinkedHashMap

import lru.SizedCache

import memory.CacheManager

import store.SecondaryCache

// kind 0 hands evicted entries to the cache manager, kind 1 loads configs on a cache miss
class ConfigAdapter private constructor(
    private val kind: Int,
    private val target: Any,
    size: Int
) : SizedCache(size) {

    constructor(maxSize: Int, cacheManager: CacheManager) : this(0, cacheManager, maxSize)
    constructor(packageStore: PackageStore) : this(1, packageStore, 20)

    /**
     * The casts assume a kind-0 cache holds only CacheKey and CacheEntry pairs; anything else
     * throws ClassCastException.
     */
    override fun entryRemoved(oldKey: Any?, oldValue: Any?, newValue: Any?) {
        when (kind) {
            0 -> {
                val key = oldKey as CacheKey
                val value = oldValue as CacheEntry

                val cacheManager = target as CacheManager
                (cacheManager.secondaryCache as SecondaryCache)
                    .set(key, value.bitmap, value.extras, value.size)
            }
            else -> super.entryRemoved(oldKey, oldValue, newValue)
        }
    }

    /**
     * Returns null when the database has no record for the package. Otherwise it parses the stored
     * bytes, registers the result with applyConfig and returns what the config cache then holds
     * under that name.
     */
    override fun create(obj: Any?): Any? {
        return when (kind) {
            1 -> {
                val packageName = obj as String
                Checks.notEmpty(packageName)
                val packageStore = target as PackageStore
                packageStore.ensureReady()
                Checks.notEmpty(packageName)

                val db = packageStore.owner.database
                Components.checkInitialized(db)

                val record = db.findConfigRecord(packageName) ?: return null

                val logger = (packageStore.host as AnalyticsHost).logger
                AnalyticsHost.checkReady(logger)
                logger.verbose.log(packageName, "Populate EES config from database on cache miss. appId")

                val deserialized = packageStore.parseConfig(packageName, record.second as ByteArray)
                packageStore.applyConfig(packageName, deserialized)

                // copy the config cache's entries while holding its lock
                val configCache = packageStore.configCache
                // Copying under the lock gives a consistent view even if other threads are
                // changing the table.
                val snapshot = synchronized(configCache.lock) {
                    val entries = configCache.table.map.entries
                    val copy = LinkedHashMap<Any?, Any?>(entries.size)
                    for ((k, v) in entries) {
                        copy[k] = v
                    }
                    copy
                }
                snapshot[packageName] as PackageConfig?
            }
            else -> super.create(obj)
        }
    }

    /**
     * Weighing by the entry's size means the maxSize cap is counted in those same units, not in
     * entries.
     */
    override fun sizeOf(oldKey: Any?, oldValue: Any?): Int {
        return when (kind) {
            0 -> {
                val key = oldKey as CacheKey
                val value = oldValue as CacheEntry

                return value.size
            }
            else -> super.sizeOf(oldKey, oldValue)
        }
    }
}
