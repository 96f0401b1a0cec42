/*
 * Opens a session while holding a semaphore permit. The blocking open runs inside
 * runInterruptible, so cancellation interrupts it.
 */
package session

import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class SessionLoader(
    val store: SessionHandle,
    val client: coil.request.Options,
    val lock: Semaphore,
    val source: SessionResource
) {
    suspend fun loadSession(): SessionResult = lock.withPermit {
        runInterruptible { source.openSession(client) }
    }
}
