package v9

/** A coroutine that runs a scope builder (coroutineScope, withContext and the like); a flow check climbs through it to the job above. */
interface p_2
