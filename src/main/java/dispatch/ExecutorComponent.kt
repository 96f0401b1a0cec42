/*
 * Builds coroutine dispatchers from executors held in a component container. Each kind looks up
 * the Executor stored under a key that pairs a marker class with Executor, then wraps it.
 */
package dispatch

import app.di.ComponentContainer as C_2
import app.di.ComponentFactory
import app.di.Key as r_2
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher

class ExecutorComponent(val kind: Int) : ComponentFactory {
    override fun create(c: C_2): Any {
        return when (kind) {
            // Kinds 0, 1 and 2 use a_2, c_2 and b_2 in that order. Any other kind, including 3,
            // uses d_2.
            0 -> (c.get(r_2(r6.a_2::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            1 -> (c.get(r_2(r6.c_2::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            2 -> (c.get(r_2(r6.b_2::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            else -> (c.get(r_2(r6.d_2::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
        }
    }

    companion object {
        @JvmField
        val firstProvider = ExecutorComponent(0)
        @JvmField
        val secondProvider = ExecutorComponent(1)
        @JvmField
        val thirdProvider = ExecutorComponent(2)
        @JvmField
        val fourthProvider = ExecutorComponent(3)
    }
}
