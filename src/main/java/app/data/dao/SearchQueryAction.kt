package app.data.dao

import com.alrolio.jellywave.data.models.SearchHistoryEntity
import a4.a_2
import Z0.e_2
import Z0.k
import Z0.t_2
import Z0.v_2
import u2.h_2

/**
 * Kinds 0 to 2 take an a_2 connection, kind 10 takes a String, and the rest take a k receiver.
 * Kind 0 uses query as a downloads id.
 */
class SearchQueryAction(
    val query: String,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val connection = p1 as a_2

                val statement = connection.c0("DELETE FROM downloads WHERE id = ?")
                try {
                    statement.D(1, query)
                    statement.V()
                } finally {
                    statement.close()
                }
            }
            1 -> {
                val connection = p1 as a_2
                val statement = connection.c0("SELECT * FROM search_history WHERE `query` = ? LIMIT 1")

                try {
                    statement.D(1, query)
                    // Indices are resolved before the single step. LIMIT 1 means at most one row
                    // is read, and the result is null when no history row matches.
                    val idIndex = h_2.x(statement, "id")
                    val queryIndex = h_2.x(statement, "query")
                    val timestampIndex = h_2.x(statement, "timestamp")

                    return if (statement.V()) {
                        val id = statement.B(idIndex)
                        val queryValue = statement.k(queryIndex)
                        val timestamp = statement.B(timestampIndex)
                        SearchHistoryEntity(
                            id = id,
                            query = queryValue,
                            timestamp = timestamp
                        )
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            2 -> {
                val connection = p1 as a_2

                val statement = connection.c0("DELETE FROM search_history WHERE query = ?")
                try {
                    statement.D(1, query)
                    statement.V()
                } finally {
                    statement.close()
                }
            }
            3 -> {
                val receiver = p1 as k
                v_2.b(receiver, query)
            }
            4 -> {
                val receiver = p1 as k
                v_2.c(receiver, query)
            }
            5 -> {
                val receiver = p1 as k
                // Kinds 5 and 9 and the default branch run the same two calls.
                v_2.b(receiver, query)
                v_2.e(receiver, 5)
            }
            6 -> {
                val receiver = p1 as k
                v_2.c(receiver, query)
                t_2.s.a(receiver, 0.0f)
            }
            7 -> {
                val receiver = p1 as k
                t_2.j.a(receiver, e_2(1))
                v_2.c(receiver, query)
            }
            8 -> {
                val receiver = p1 as k
                receiver.k(t_2.K, query)
            }
            9 -> {
                val receiver = p1 as k
                v_2.b(receiver, query)
                v_2.e(receiver, 5)
            }
            10 -> {
                val prev = p1 as String
                var currentQuery = query
                // When prev passes l0, the longer string is kept, with ties going to prev.
                // Otherwise the result of k.l on both is returned.
                if (o9.i_2.l0(prev)) {
                    if (prev.length >= currentQuery.length) {
                        currentQuery = prev
                    }
                } else {
                    currentQuery = kotlin.jvm.internal.k.l(currentQuery, prev)
                }
                return currentQuery
            }
            else -> {
                val receiver = p1 as k
                v_2.b(receiver, query)
                v_2.e(receiver, 5)
            }
        }
        return Unit
    }

}
