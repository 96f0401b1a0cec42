package f3

import com.google.android.material.datepicker.SyncLock as Lock

/** The cache of resolved typeface requests: [c] holds them, [b] guards it. */
class b_2 {
    val b = Lock()
    val c = F3.B_2(16)
}
