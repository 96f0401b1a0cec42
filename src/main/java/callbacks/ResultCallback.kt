package callbacks

import app.state.StatusResult

/** Told the status result of a finished call. */
fun interface ResultCallback : com.google.android.gms.common.api.ResultCallback<StatusResult>
