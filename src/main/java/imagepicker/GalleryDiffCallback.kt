package imagepicker

/**
 * The listener the picker hands to GalleryAdapter as onSeen (the adapter compares items with its own
 * DiffUtil callback and never calls this one), so it does nothing.
 */
class GalleryDiffCallback(private val kind: Int) : (Int) -> Unit {
    override fun invoke(position: Int) {}
}
