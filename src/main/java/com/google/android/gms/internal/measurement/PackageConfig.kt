package com.google.android.gms.internal.measurement

/** The event config of one app package, as its serialized bytes. */
class PackageConfig(val packageName: String, val bytes: ByteArray)
