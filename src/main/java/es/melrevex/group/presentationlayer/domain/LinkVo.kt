package es.melrevex.group.presentationlayer.domain

import android.os.Parcel
import android.os.Parcelable

import es.melrevex.group.presentationlayer.feature.program_details.view.adapter.viewtype.ItemSectionsViewType

/**
 * A [LinkVo] class representing a link object.
 *
 * @property contentApiUrl URL of the content in the API.
 * @property contentUrl URL of the content.
 * @property description The description of the link.
 * @property icineticType The icinetic type of the link.
 * @property icon The icon of the link.
 * @property id The identifier of the link.
 * @property lastModifiedDate The last modified date of the link.
 * @property publicationDate The publication date of the link.
 * @property title The title of the link.
 * */
data class LinkVo(
    val contentApiUrl: String? = null,
    val contentUrl: String? = null,
    val description: String? = null,
    val icineticType: String? = null,
    val icon: String? = null,
    val id: Int? = null,
    val lastModifiedDate: String? = null,
    val publicationDate: String? = null,
    val title: String? = null,
) : Parcelable, ItemSectionsViewType.Item1() {

    /**
     * Describes the contents of this item. Returns 0.
     *
     * @return An integer representing the contents of this item, which is 0.
     */
    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    /**
     * Writes the [LinkVo] instance to a [Parcel].
     *
     * @param parcel The [Parcel] to which the [LinkVo] instance is written.
     * @param flags  Additional flags about how the object should be written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Field order here is the wire format: createFromParcel reads in exactly this sequence, so
        // adding, removing or reordering a write needs the same change there or every later field
        // is read from the wrong slot.
        parcel.writeString(this.contentApiUrl)
        parcel.writeString(this.contentUrl)
        parcel.writeString(this.description)
        parcel.writeString(this.icineticType)
        parcel.writeString(this.icon)
        // A nullable Int cannot be written directly, so a presence flag (1 or 0) goes first and
        // the value follows only when present. A null id takes one int slot, a present id takes
        // two.
        if (this.id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id!!)

        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(this.lastModifiedDate)
        parcel.writeString(this.publicationDate)
        parcel.writeString(this.title)
    }

    /**
     * Creator class responsible for creating instances of [LinkVo] from a [Parcel].
     */
    class Creator : Parcelable.Creator<LinkVo> {
        /**
         * Creates a [LinkVo] instance from the given [Parcel].
         *
         * @param parSource The [Parcel] containing the serialized data.
         * @return The created [LinkVo] instance.
         */
        override fun createFromParcel(parSource: Parcel): LinkVo {
            return LinkVo(
                contentApiUrl = parSource.readString(),
                contentUrl = parSource.readString(),
                description = parSource.readString(),
                icineticType = parSource.readString(),
                icon = parSource.readString(),
                id = parSource.readInt().let {
                    // A nonzero flag means a value follows; a zero flag means id was null and
                    // nothing else was written for it, so the next read is lastModifiedDate.
                    if (it != 0) parSource.readInt() else null
                },
                lastModifiedDate = parSource.readString(),
                publicationDate = parSource.readString(),
                title = parSource.readString()
            )
        }

        /**
         * Creates a new array of [LinkVo] with the specified size.
         *
         * @param size The size of the array.
         * @return An array of [LinkVo].
         */
        override fun newArray(size: Int): Array<LinkVo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Constant representing the Parcelable creator for the [LinkVo] class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LinkVo> = Creator()
    }
}
