package menu

import android.os.Bundle

/** Bundle building. */
object MenuListColumn {
    /** A bundle holding the given key-value pairs. */
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
