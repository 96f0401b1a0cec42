/*
 * Wraps content in Material 3 with one fixed dark colour scheme, setting five colours and leaving
 * the rest to darkColorScheme.
 */
package com.alrolio.jellywave

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Built once at file level, so every theme call shares one scheme.
 */
private val colors = darkColorScheme(
    primary = Color(0xFF8AB4F8),
    secondary = Color(0xFFB39DDB),
    background = Color(0xFF121212),
    surface = Color(0xFF1C1C1C),
    surfaceVariant = Color(0xFF3C3C3C)
)

/** The app's theme: one dark colour scheme over Material 3. */
@Composable
fun JellyWaveMasterTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = colors, content = content)
}
