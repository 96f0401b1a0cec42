package app.push

import com.google.gson.annotations.SerializedName as b_2

/**
 * The payload stays untyped; handleMessage converts it according to messageType.
 */
data class PushModel(
    @b_2("Data") val data: Any?,
    @b_2("MessageId") val messageId: String?,
    @b_2("MessageType") val messageType: MessageType?,
)
