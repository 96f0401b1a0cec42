package app.push

import com.google.gson.annotations.SerializedName

data class UserData2(
    @SerializedName("UserDataList") val userDataList: List<Any?>?,
    @SerializedName("UserId") val userId: String?,
) {
    /**
     * Labels the output "Data(...)", not "UserData2(...)", so logs show that name.
     */
    override fun toString(): String = "Data(userDataList=$userDataList, userId=$userId)"
}
