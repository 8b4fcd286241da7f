/*
 * Pairs a theme name with a uid and makes the pair Parcelable. writeToParcel writes the name and
 * then the uid, and the Parcel constructor must read them in that same order or the two values
 * swap.
 */
package es.melrevex.group.presentationlayer.domain

import android.os.Parcel
import android.os.Parcelable

data class ThemeVo(
    val name: String?,
    val uid: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(uid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThemeVo> {
        override fun createFromParcel(parcel: Parcel): ThemeVo {
            return ThemeVo(parcel)
        }

        override fun newArray(size: Int): Array<ThemeVo?> {
            return arrayOfNulls(size)
        }
    }
}
