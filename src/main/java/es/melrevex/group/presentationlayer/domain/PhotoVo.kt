/*
 * Holds a photo entry, with a nested MediaVo list and a ThemeVo, and carries it across an Android
 * Parcel. writeToParcel writes the fields in declaration order and puts a 0/1 presence flag before
 * each nullable non-String field. The Parcel constructor reads them back in that same order.
 * Nested objects are handed to their own writeToParcel and CREATOR.
 */
package es.melrevex.group.presentationlayer.domain

import android.os.Parcel
import android.os.Parcelable

data class PhotoVo(
    val footer: String?,
    val id: Int?,
    val lastModifiedDate: String?,
    val lead: String?,
    val media: List<MediaVo>?,
    val publicationDate: String?,
    val theme: ThemeVo?,
    val title: String?,
    val type: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<MediaVo>(size)
            repeat(size) { list.add(MediaVo.CREATOR.createFromParcel(parcel)) }
            list
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else ThemeVo.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(footer)
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(lastModifiedDate)
        parcel.writeString(lead)
        media?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { mediaVo -> mediaVo.writeToParcel(parcel, 0) }
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(publicationDate)
        // The theme gets only a presence flag, with no size, before its own serialized fields.
        theme?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(title)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhotoVo> {
        override fun createFromParcel(parcel: Parcel): PhotoVo {
            return PhotoVo(parcel)
        }

        override fun newArray(size: Int): Array<PhotoVo?> {
            return arrayOfNulls(size)
        }
    }
}
