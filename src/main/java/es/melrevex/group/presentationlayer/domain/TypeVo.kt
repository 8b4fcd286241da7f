/*
 * Holds a type's name and uid as a Parcelable. CREATOR rebuilds it through the Parcel constructor,
 * which reads the two strings in the order writeToParcel wrote them, name first. Null strings come
 * back as null.
 */
package es.melrevex.group.presentationlayer.domain

import android.os.Parcel
import android.os.Parcelable

data class TypeVo(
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

    companion object CREATOR : Parcelable.Creator<TypeVo> {
        override fun createFromParcel(parcel: Parcel): TypeVo {
            return TypeVo(parcel)
        }

        override fun newArray(size: Int): Array<TypeVo?> {
            return arrayOfNulls(size)
        }
    }
}
