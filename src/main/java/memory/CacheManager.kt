package memory

import store.SecondaryCache

/** The image memory cache: a strong cache in front of [secondaryCache]. */
class CacheManager(val secondaryCache: SecondaryCache)
