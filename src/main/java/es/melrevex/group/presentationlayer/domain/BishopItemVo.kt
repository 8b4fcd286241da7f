/*
 * Carries a bishop's summary fields and flattens them into an Android Parcel and back.
 * writeToParcel and the private Parcel constructor must visit the fields in the same order,
 * because Parcel reads are positional. CREATOR is the entry point that rebuilds instances.
 */
package es.melrevex.group.presentationlayer.domain

import android.os.Parcel
import android.os.Parcelable

data class BishopItemVo(
    val id: Int?,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val contentUrl: String?,
    val contentUrlAbsolute: String?,
    val contentApiUrl: String?,
    val type: String?,
    val name: String?,
    val position: String?,
    val media: List<PhotoVo>?
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering either side shifts
     * every later read.
     */
    private constructor(parcelIn: Parcel) : this(
        id = when (parcelIn.readInt()) {
            // A leading 0 flag marks a null id, so no value int follows it.
            0 -> null
            else -> parcelIn.readInt()
        },
        lastModifiedDate = parcelIn.readString(),
        publicationDate = parcelIn.readString(),
        contentUrl = parcelIn.readString(),
        contentUrlAbsolute = parcelIn.readString(),
        contentApiUrl = parcelIn.readString(),
        type = parcelIn.readString(),
        name = parcelIn.readString(),
        position = parcelIn.readString(),
        media = when (parcelIn.readInt()) {
            0 -> null
            else -> {
                // Size-prefixed list of PhotoVo entries
                val size = parcelIn.readInt()
                // An empty list is written as flag 1 and size 0, so it comes back as an empty list
                // rather than null.
                ArrayList<PhotoVo>(size).apply {
                    // Each photo is decoded in place from the same parcel, which relies on the
                    // payloads being written back to back.
                    repeat(size) { add(PhotoVo.CREATOR.createFromParcel(parcelIn)) }
                }
            }
        }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable Int is written as a presence flag plus its value: null writes 0, and an id of
        // 7 writes 1 then 7.
        when (id) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(id)
            }
        }
        dest.writeString(lastModifiedDate)
        dest.writeString(publicationDate)
        dest.writeString(contentUrl)
        dest.writeString(contentUrlAbsolute)
        dest.writeString(contentApiUrl)
        dest.writeString(type)
        dest.writeString(name)
        dest.writeString(position)
        // A two-photo list writes 1, then 2, then both photo payloads in list order.
        when (media) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(media.size)
                for (photo in media) {
                    photo.writeToParcel(dest, 0)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<BishopItemVo> {
        override fun createFromParcel(parcel: Parcel): BishopItemVo = BishopItemVo(parcel)

        override fun newArray(size: Int): Array<BishopItemVo?> = arrayOfNulls(size)
    }
}
