/*
 * Carries one push message; handleMessage switches on messageType and re-maps the untyped data
 * payload.
 */
package app.push

import com.google.gson.annotations.SerializedName

data class PushModel(
    @SerializedName("Data") val data: Any?,
    @SerializedName("MessageId") val messageId: String?,
    @SerializedName("MessageType") val messageType: MessageType?,
)
