package analytics

import com.google.android.gms.internal.measurement.PackageConfig

/**
 * Event configs per app package: stored serialized in [owner]'s database, parsed and applied into [configCache] on
 * first use.
 */
class PackageStore(val owner: Owner, val host: Any) {
    val configCache = ConfigCache()
    private var ready = false

    fun ensureReady() {
        ready = true
    }

    fun parseConfig(packageName: String, bytes: ByteArray): PackageConfig = PackageConfig(packageName, bytes)

    fun applyConfig(packageName: String, config: PackageConfig) {
        check(ready) { "Not initialized" }
        synchronized(configCache.lock) {
            configCache.table.map[packageName] = config
        }
    }

    /** Holds the database. */
    class Owner(val database: ConfigDatabase)

    /** Stored configs: package name to its serialized config. */
    class ConfigDatabase(private val records: Map<String, ByteArray>) {
        /** The record of [packageName] (name, bytes), or null. */
        fun findConfigRecord(packageName: String): Pair<String, ByteArray>? =
            records[packageName]?.let { Pair(packageName, it) }
    }

    /** Applied configs by package name, under [lock]. */
    class ConfigCache {
        val lock = Any()
        val table = Table()
    }

    class Table {
        val map = LinkedHashMap<Any?, Any?>()
    }
}
