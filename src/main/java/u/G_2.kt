package u

/** A user interaction, under its shrunk name. */
typealias G_2 = androidx.compose.foundation.interaction.Interaction
