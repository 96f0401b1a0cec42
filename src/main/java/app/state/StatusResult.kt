package app.state

import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.Status

/** A result that carries only its [Status]. */
class StatusResult(private val status: Status) : Result {
    override fun getStatus(): Status = status
}
