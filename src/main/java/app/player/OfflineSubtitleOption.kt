/*
 * Wraps a downloaded subtitle and its file as a TrackOption whose equality and hash use both
 * fields, so options are equal only when the subtitle and the file both match.
 */
package app.player

import com.alrolio.jellywave.data.models.DownloadedSubtitle
import java.io.File

class OfflineSubtitleOption(@JvmField val subtitle: DownloadedSubtitle, @JvmField val file: File) : TrackOption() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfflineSubtitleOption) return false
        if (subtitle != other.subtitle) return false
        if (file != other.file) return false
        return true
    }

    /**
     * Uses the same 31-based combination, so a subtitle hash of 1 and a file hash of 4 give 35.
     */
    override fun hashCode(): Int {
        var result = subtitle.hashCode()
        result = 31 * result + file.hashCode()
        return result
    }

    override fun toString(): String {
        return "OfflineSubtitle(subtitle=$subtitle, file=$file)"
    }
}
