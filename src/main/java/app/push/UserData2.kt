package app.push

import com.google.gson.annotations.SerializedName as b_2

data class UserData2(
    @b_2("UserDataList") val userDataList: List<Any?>?,
    @b_2("UserId") val userId: String?,
) {
    /**
     * Labels the output "Data(...)", not "UserData2(...)", so logs show that name.
     */
    override fun toString(): String = "Data(userDataList=$userDataList, userId=$userId)"
}
