package b0

/** A fresh record that replaces the previous one in its state. */
class ReplacementRecord
