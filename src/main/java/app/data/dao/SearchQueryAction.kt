/*
 * Bundles unrelated one-argument actions chosen by kind: SQL deletes and a lookup on a connection,
 * Compose semantics settings that put query on a node, and a string merge. The kind fixed at
 * construction decides both how p1 is cast and what the call returns: kind 1 returns an entity or
 * null, kind 10 a String, and all others Unit.
 */
package app.data.dao

import com.alrolio.jellywave.data.models.SearchHistoryEntity
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.traversalIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

/**
 * Kinds 0 to 2 take a SQLiteConnection, kind 10 takes a String, and the rest take a SemanticsPropertyReceiver.
 * Kind 0 uses query as a downloads id.
 */
class SearchQueryAction(
    val query: String,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * A p1 of the wrong type for this kind throws ClassCastException at its cast.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val connection = p1 as SQLiteConnection

                // Kind 0 removes the downloads row whose id equals query.
                val statement = connection.prepare("DELETE FROM downloads WHERE id = ?")
                try {
                    statement.bindText(1, query)
                    statement.step()
                } finally {
                    statement.close()
                }
            }
            1 -> {
                val connection = p1 as SQLiteConnection
                // LIMIT 1 keeps the result to at most one entity even if several rows share the
                // query text.
                val statement = connection.prepare("SELECT * FROM search_history WHERE `query` = ? LIMIT 1")

                try {
                    statement.bindText(1, query)
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val queryIndex = getColumnIndexOrThrow(statement, "query")
                    val timestampIndex = getColumnIndexOrThrow(statement, "timestamp")

                    // A step of false means no match, so null is returned, and
                    // SearchHistoryRepository.saveQuery uses that null to pick the insert path.
                    return if (statement.step()) {
                        val id = statement.getLong(idIndex)
                        val queryValue = statement.getText(queryIndex)
                        val timestamp = statement.getLong(timestampIndex)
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
                val connection = p1 as SQLiteConnection

                // Unlike kind 1, this removes every row with the query text, not just one.
                val statement = connection.prepare("DELETE FROM search_history WHERE query = ?")
                try {
                    statement.bindText(1, query)
                    statement.step()
                } finally {
                    statement.close()
                }
            }
            3 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.contentDescription = query
            }
            4 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.paneTitle = query
            }
            5 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.contentDescription = query
                // Kinds 5, 9 and the else branch set the same two properties.
                receiver.role = Role.Image
            }
            6 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.paneTitle = query
                receiver.traversalIndex = 0.0f
            }
            7 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // Assertive makes accessibility services announce the pane title change at once,
                // interrupting ongoing speech.
                receiver.liveRegion = LiveRegionMode.Assertive
                receiver.paneTitle = query
            }
            8 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // error marks the node as holding invalid content, with query as the message.
                receiver.error(query)
            }
            9 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.contentDescription = query
                receiver.role = Role.Image
            }
            10 -> {
                val prev = p1 as String
                var currentQuery = query
                // When prev is blank, the longer string is kept, with ties going to prev.
                // Otherwise the two are joined.
                if (prev.isBlank()) {
                    // For example, prev "  " with query "a" keeps prev, and prev "" with query
                    // "abc" keeps query.
                    if (prev.length >= currentQuery.length) {
                        currentQuery = prev
                    }
                } else {
                    // query goes first, so query "ab" with prev "x" gives "abx".
                    currentQuery = currentQuery + prev
                }
                return currentQuery
            }
            else -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.contentDescription = query
                // Any kind from 11 up, or a negative one, also lands here.
                receiver.role = Role.Image
            }
        }
        return Unit
    }

}
