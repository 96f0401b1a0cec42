package z9

import java.util.concurrent.atomic.AtomicReference

/** A mutex's lock side: the owner (set through h) and b(owner), which releases it. */
class MutexLock {
    val owner = AtomicReference<Any?>(null)
    private val locked = java.util.concurrent.Semaphore(1)

    /** Takes the lock for the owner. */
    fun lock(owner: Any?) {
        locked.acquire()
        this.owner.set(owner)
    }

    /** Releases the lock. */
    @Suppress("UNUSED_PARAMETER")
    fun b(owner: Any?) {
        this.owner.set(null)
        locked.release()
    }

    /** Releases the lock (the mutex's name for b). */
    fun unlock(owner: Any?) = b(owner)

    companion object {
        /** Sets a lock's owner. */
        val h = OwnerUpdater
    }

    /** Sets a lock's owner. */
    object OwnerUpdater {
        fun set(lock: MutexLock, owner: Any?) = lock.owner.set(owner)
    }
}
