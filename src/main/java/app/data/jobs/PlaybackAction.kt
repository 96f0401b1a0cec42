package app.data.jobs

import androidx.annotation.StringRes
import com.alrolio.jellywave.R

/**
 * The entries of the options sheet, in sheet order (PlaybackActionInvoker maps index to entry); labelRes is the
 * shown text.
 */
enum class PlaybackAction(@param:StringRes val labelRes: Int) {
    PLAY(R.string.browse_play),
    SHUFFLE(R.string.browse_shuffle),
    INSTANT_MIX(R.string.browse_instant_mix),
    ADD_TO_COLLECTION(R.string.browse_add_to_collection),
    ADD_TO_PLAYLIST(R.string.browse_add_to_playlist),
    DELETE(R.string.browse_delete),
    EDIT(R.string.browse_edit),
    EDIT_IMAGES(R.string.browse_edit_images)
}
