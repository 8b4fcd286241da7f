/*
 * Carries an HTML content record whose fields may all be null, made Parcelable by hand.
 * writeToParcel and Creator.createFromParcel must agree on layout: the id flag, then the id if
 * present, then five strings in declaration order.
 */
package es.melrevex.group.presentationlayer.domain

import android.os.Parcel
import android.os.Parcelable

data class HtmlCopeVo (
    val id: Int?,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val type: String?,
    val title: String?,
    val html: String?
): Parcelable{

    /**
     * Returns 0 because no special objects such as file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading flag marks whether the id follows
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        // createFromParcel reads these strings back in this same order, so reordering one side
        // alone shifts every field.
        parcel.writeString(lastModifiedDate)
        parcel.writeString(publicationDate)
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(html)
    }

    class Creator : Parcelable.Creator<HtmlCopeVo> {
        override fun createFromParcel(parcel: Parcel): HtmlCopeVo {
            // Arguments evaluate left to right, so the flag is read first: written 1,42 reads back
            // id 42; a 0 flag gives null.
            return HtmlCopeVo(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<HtmlCopeVo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HtmlCopeVo> = Creator()
    }
}
