package app.push

import com.google.gson.annotations.SerializedName

/**
 * MessageType of a push message. The server names the user-data change "UserDataChanged"; a type not
 * listed here reads as null.
 */
enum class MessageType {
    ForceKeepAlive,
    KeepAlive,
    @SerializedName("UserDataChanged")
    UserDataChangeInfo,
}
