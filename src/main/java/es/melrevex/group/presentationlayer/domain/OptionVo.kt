/*
 * Holds nine nullable fields of an option entry and makes them Parcelable so they can pass through
 * an Android Parcel. writeToParcel and the Parcel constructor must visit the fields in the same
 * order, and CREATOR hands unparceling to that constructor.
 */
package es.melrevex.group.presentationlayer.domain

import android.os.Parcel
import android.os.Parcelable

data class OptionVo(
    val contentApiUrl: String?,
    val contentUrl: String?,
    val icineticType: String?,
    val icon: String?,
    val iconId: Int?,
    val id: Int?,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val title: String?
) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, so each read takes from the Parcel in the
     * order writeToParcel wrote. For the two Ints, a 0 flag means null; any other flag means the
     * next Int is the value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentApiUrl)
        parcel.writeString(contentUrl)
        parcel.writeString(icineticType)
        parcel.writeString(icon)
        // A presence flag comes before each nullable Int: an iconId of 7 writes 1 then 7, while
        // null writes only 0.
        iconId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }

        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }

        parcel.writeString(lastModifiedDate)
        parcel.writeString(publicationDate)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OptionVo> {
        override fun createFromParcel(parcel: Parcel): OptionVo {
            return OptionVo(parcel)
        }

        override fun newArray(size: Int): Array<OptionVo?> {
            return arrayOfNulls(size)
        }
    }
}
