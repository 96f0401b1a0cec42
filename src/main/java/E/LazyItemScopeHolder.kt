package E

/** The item scope that all items of one lazy list share. */
class LazyItemScopeHolder
