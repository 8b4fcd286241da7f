/*
 * Holds one social link with an optional numeric id, title and url, and writes them to a Parcel in
 * a fixed order that createFromParcel reads back.
 */
package es.melrevex.group.presentationlayer.domain

import android.os.Parcel
import android.os.Parcelable

data class SocialVo(
    val id: Int?,
    val title: String?,
    val url: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SocialVo> {
        override fun createFromParcel(parcel: Parcel): SocialVo {
            return SocialVo(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SocialVo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A Parcel int cannot hold null, so a 0/1 flag comes before the id, and the id itself is
        // written only when present. The strings need no flag because Parcel strings carry null
        // themselves.
        parcel.writeInt(if (id == null) 0 else 1)
        if (id != null) parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(url)
    }
}
