/*
 * Pairs a height and bitrate ceiling with the label shown for that quality choice.
 */
package app.player

data class QualityOption(
    val maxHeight: Int,
    val maxBitrate: Long,
    val label: String
)
