package com.alrolio.jellywave.data.models.subtitles

import android.util.Base64
import java.io.File
import com.google.gson.annotations.SerializedName

/**
 * A subtitle file to upload for one video, in the form the server takes it: the language, the format, the two flags
 * and the file's content Base64-encoded in Data (read from [filePath] when the request is made).
 */
data class SubtitleRequest(
    @Transient val filePath: String,
    @field:SerializedName("Language") val language: String,
    @field:SerializedName("IsHearingImpaired") val isHearingImpaired: Boolean,
    @field:SerializedName("Format") val format: String,
    @field:SerializedName("IsForced") val isForced: Boolean,
) {
    @field:SerializedName("Data")
    val data: String = Base64.encodeToString(File(filePath).readBytes(), Base64.NO_WRAP)
}
