package g1

import androidx.compose.ui.text.font.FontWeight

/** A font weight, under its shrunk name. */
typealias u_2 = FontWeight

/** The weight's number (100 to 900), under its shrunk name. */
val FontWeight.a: Int get() = weight

/** The weight compared with [other], under its shrunk name. */
fun FontWeight.a(other: FontWeight): Int = compareTo(other)

/** The normal weight (400), under its shrunk name. */
val FontWeight.Companion.b: FontWeight get() = W400

/** The medium weight (500), under its shrunk name. */
val FontWeight.Companion.c: FontWeight get() = W500

/** The normal weight (400), under its shrunk name. */
val FontWeight.Companion.h: FontWeight get() = Normal

/** The medium weight (500), under its shrunk name. */
val FontWeight.Companion.i: FontWeight get() = Medium

/** The bold weight (700), under its shrunk name. */
val FontWeight.Companion.k: FontWeight get() = Bold
