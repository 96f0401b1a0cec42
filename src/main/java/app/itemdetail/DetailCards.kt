package app.itemdetail

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** [modifier] padded by [all] dp on every side, for the Java content lambdas of the detail screen. */
fun paddingAll(modifier: Modifier, all: Int): Modifier = modifier.padding(all.dp)

/** A card's elevation of [elevation] dp at rest, for the Java content lambdas of the detail screen. */
@Composable
fun cardElevation(elevation: Int): CardElevation = CardDefaults.cardElevation(defaultElevation = elevation.dp)
