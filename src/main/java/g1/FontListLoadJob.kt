package g1

import kotlinx.coroutines.CoroutineScope

/** The job that runs [loader]'s loads. */
class FontListLoadJob(val loader: AsyncFontListLoader, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loader.load()
    }
}
