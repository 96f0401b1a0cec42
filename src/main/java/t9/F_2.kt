package t9

import kotlinx.coroutines.flow.Flow

/** The flow as a read-only view. */
fun <T> F_2(flow: Flow<T>): Flow<T> = flow
