package com.google.android.material.datepicker

/** A lock object that code synchronizes on. */
class c_2
