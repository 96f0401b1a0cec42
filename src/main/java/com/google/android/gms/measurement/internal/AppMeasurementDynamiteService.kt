package com.google.android.gms.measurement.internal

/** The measurement service that a holder of kind 14 keeps with its event target. */
open class AppMeasurementDynamiteService
