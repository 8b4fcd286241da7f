/*
 * Uses the same presence-flag parcel layout as SocialNetworksVo, but with only instagram, twitter
 * and youtube slots. Because the flag counts differ, a parcel written by one type cannot be read
 * by the other.
 */
package es.melrevex.group.presentationlayer.domain

import android.os.Parcel
import android.os.Parcelable

data class SocialNetworksXVo(
    val instagram: SocialVo?,
    val twitter: SocialVo?,
    val youtube: SocialVo?

) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SocialNetworksXVo> {
        override fun createFromParcel(parcel: Parcel): SocialNetworksXVo {
            return SocialNetworksXVo(
                if (parcel.readInt() == 0) null else SocialVo.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SocialVo.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SocialVo.createFromParcel(parcel)

            )
        }

        override fun newArray(size: Int): Array<SocialNetworksXVo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: with instagram set, twitter null and youtube set, this writes 1, instagram's
     * fields, 0, 1, youtube's fields. createFromParcel sees the 0 and returns null for twitter
     * without consuming anything more for that slot. The read order must match this order exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (instagram != null) {
            parcel.writeInt(1)
            instagram.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (twitter != null) {
            parcel.writeInt(1)
            twitter.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (youtube != null) {
            parcel.writeInt(1)
            youtube.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }
}
