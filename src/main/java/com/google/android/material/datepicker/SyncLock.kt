package com.google.android.material.datepicker

/** A plain lock object: code that shares one synchronizes on it; kind tells what it guards. */
class SyncLock(val kind: Int = 0)
