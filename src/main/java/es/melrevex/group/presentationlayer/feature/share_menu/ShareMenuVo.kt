/*
 * Carries one share menu entry between Android components as a Parcelable: an id, display texts,
 * URLs and a program flag. writeToParcel and the Parcel constructor must handle the fields in the
 * same order. CREATOR rebuilds each instance through that constructor.
 */
package es.melrevex.group.presentationlayer.feature.share_menu

import android.os.Parcel
import android.os.Parcelable

data class ShareMenuVo(
    val id: Int,
    val title: String?,
    val subtitle: String?,
    val duration: String?,
    val type: String?,
    val urlWeb: String?,
    val urlApiWeb: String?,
    val urlFile: String?,
    val isProgram: Boolean
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A null string written with
     * writeString reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(duration)
        parcel.writeString(type)
        parcel.writeString(urlWeb)
        parcel.writeString(urlApiWeb)
        parcel.writeString(urlFile)
        // The flag travels as an Int, 1 for true and 0 for false, and the constructor's != 0 check
        // turns it back into a Boolean.
        parcel.writeInt(if (isProgram) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShareMenuVo> {
        override fun createFromParcel(parcel: Parcel): ShareMenuVo {
            return ShareMenuVo(parcel)
        }

        override fun newArray(size: Int): Array<ShareMenuVo?> {
            return arrayOfNulls(size)
        }
    }

}
