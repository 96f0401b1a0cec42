package com.bumptech.glide

/** An activity result contract, under its shrunk name. */
typealias d_2 = androidx.activity.result.contract.ActivityResultContract<Any?, Any?>
