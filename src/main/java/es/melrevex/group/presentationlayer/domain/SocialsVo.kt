/*
 * Pairs an optional networks block with a title and url, parcelling the block behind a 0/1
 * presence flag and then both strings.
 */
package es.melrevex.group.presentationlayer.domain

import android.os.Parcel
import android.os.Parcelable

data class SocialsVo(
    val networks: NetworksVo?,
    val title: String?,
    val url: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SocialsVo> {
        override fun createFromParcel(parcel: Parcel): SocialsVo {
            // The flag read first decides whether NetworksVo's creator consumes the next bytes. If
            // the flag is 0, the two strings follow immediately, matching the else branch of
            // writeToParcel.
            return SocialsVo(
                if (parcel.readInt() == 0) null else NetworksVo.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SocialsVo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (networks != null) {
            parcel.writeInt(1)
            networks.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(title)
        parcel.writeString(url)
    }
}
