package app.itemdetail

/**
 * The finished value of a suspend call returning Result, boxed as kotlin.Result, the way a compiled continuation
 * (SubtitleFetchContinuation) hands it back.
 */
fun boxResult(value: Any?): Any = Result.success(value)
