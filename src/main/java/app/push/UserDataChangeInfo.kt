package app.push

import com.google.gson.annotations.SerializedName

data class UserDataChangeInfo(
    @SerializedName("UserDataList") val userDataList: List<Any?>?,
    @SerializedName("UserId") val userId: String?,
) {
    /**
     * Labels the output "Data(...)", not "UserDataChangeInfo(...)", so logs show that name.
     */
    override fun toString(): String = "Data(userDataList=$userDataList, userId=$userId)"
}
