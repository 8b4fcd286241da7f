/*
 * Carries one media entry's id, image, file and timing strings as a news list item, and flattens
 * it into an Android Parcel and back.
 */
package es.melrevex.group.presentationlayer.domain

import android.os.Parcel
import android.os.Parcelable

import es.melrevex.group.presentationlayer.feature.news.view.adapter.viewtype.ItemNewsViewType

data class MediaVo(

    val id: Int? = null,
    val image: String? = null,
    val file: String? = null,
    val duration: String? = null,
    val milliseconds: String? = null,
    val preset: String? = null,

    ) : ItemNewsViewType.ItemType(),
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 1 marks a present id, a lone 0 marks a null id
        (id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0))
        // Strings follow the id in constructor order; createFromParcel reads them in that same
        // order, so any reordering must change both.
        parcel.writeString(image)
        parcel.writeString(file)
        parcel.writeString(duration)
        parcel.writeString(milliseconds)
        parcel.writeString(preset)
    }

    class Creator : Parcelable.Creator<MediaVo> {
        override fun createFromParcel(parcel: Parcel): MediaVo {
            // With id 7 the parcel holds 1, 7, then five strings; a leading 0 yields a null id.
            return MediaVo(
                parcel.readInt()
                    .run { if (this != 0) parcel.readInt() else null },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MediaVo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaVo> = Creator()
    }
}
