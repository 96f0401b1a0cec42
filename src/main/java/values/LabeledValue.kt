package values

/** A value with its key. */
typealias LabeledValue<T> = Pair<String, T>
