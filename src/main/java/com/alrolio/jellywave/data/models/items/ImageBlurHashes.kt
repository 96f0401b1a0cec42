/*
 * Holds the blur hash entries of an item, one per image type. Gson fills them from JSON keys such
 * as "Primary" and "Backdrop", and the whole set can travel in an Android Parcel. writeToParcel
 * and Creator.createFromParcel share one format. For each of the thirteen fields, in declaration
 * order, it writes an int flag (0 for null, 1 for present) followed by that entry's own parcel
 * data. Both methods must keep the same field order and flag meaning, because the reader has no
 * field names to resync on, so one mismatch shifts every later read.
 */
package com.alrolio.jellywave.data.models.items

import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class ImageBlurHashes(
    @field:SerializedName("Art")
    val art: Art?,
    @field:SerializedName("Backdrop")
    val backdrop: Backdrop?,
    @field:SerializedName("Banner")
    val banner: Banner?,
    @field:SerializedName("Box")
    val box: Box?,
    @field:SerializedName("BoxRear")
    val boxRear: BoxRear?,
    @field:SerializedName("Chapter")
    val chapter: Chapter?,
    @field:SerializedName("Disc")
    val disc: Disc?,
    @field:SerializedName("Logo")
    val logo: Logo?,
    @field:SerializedName("Menu")
    val menu: Menu?,
    @field:SerializedName("Primary")
    val primary: Primary?,
    @field:SerializedName("Profile")
    val profile: Profile?,
    @field:SerializedName("Screenshot")
    val screenshot: Screenshot?,
    @field:SerializedName("Thumb")
    val thumb: Thumb?
): Parcelable {
    /**
     * No file descriptors are written, so the content bitmask is 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every field uses the same flag-then-data pattern, so a new field must be added here and at
     * the same position in createFromParcel. For example, with art null and backdrop set, the
     * parcel starts with 0, then 1 followed by the backdrop's own data.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (art == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Inside the else branch the null check smart-casts art to non-null, so the nested
            // object writes its fields straight after the flag.
            art.writeToParcel(dest, flags)
        }
        if (backdrop == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            backdrop.writeToParcel(dest, flags)
        }
        if (banner == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            banner.writeToParcel(dest, flags)
        }
        if (box == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            box.writeToParcel(dest, flags)
        }
        if (boxRear == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            boxRear.writeToParcel(dest, flags)
        }
        if (chapter == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            chapter.writeToParcel(dest, flags)
        }
        if (disc == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            disc.writeToParcel(dest, flags)
        }
        if (logo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            logo.writeToParcel(dest, flags)
        }
        if (menu == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            menu.writeToParcel(dest, flags)
        }
        if (primary == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            primary.writeToParcel(dest, flags)
        }
        if (profile == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            profile.writeToParcel(dest, flags)
        }
        if (screenshot == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            screenshot.writeToParcel(dest, flags)
        }
        if (thumb == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            thumb.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<ImageBlurHashes> {
        override fun createFromParcel(parcel: Parcel): ImageBlurHashes {
            // Kotlin evaluates these arguments left to right, so the reads follow constructor
            // order, which matches the write order. A flag of 0 yields null and reads nothing
            // more, and any other value hands the parcel to the nested creator. parcelableCreator
            // looks up a class's CREATOR at runtime, while other entries use a CREATOR member
            // directly; both must consume exactly what the nested writeToParcel produced.
            return ImageBlurHashes(
                if (parcel.readInt() == 0) null else parcelableCreator<Art>().createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else parcelableCreator<Backdrop>().createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else parcelableCreator<Banner>().createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else parcelableCreator<Box>().createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else parcelableCreator<BoxRear>().createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else Chapter.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else Disc.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else Logo.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else Menu.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else Primary.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else parcelableCreator<Profile>().createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else parcelableCreator<Screenshot>().createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else Thumb.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        /**
         * Lets the framework allocate typed arrays whose slots start null, hence the nullable
         * element type.
         */
        override fun newArray(size: Int): Array<ImageBlurHashes?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageBlurHashes> = Creator()
    }
}
