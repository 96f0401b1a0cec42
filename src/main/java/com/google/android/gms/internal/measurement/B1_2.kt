package com.google.android.gms.internal.measurement

/** Exception helpers under their shrunk name. */
object B1_2 {
    /** Records [suppressed] on [cause]. */
    fun f(cause: Throwable, suppressed: Throwable) {
        if (cause !== suppressed) cause.addSuppressed(suppressed)
    }
}
