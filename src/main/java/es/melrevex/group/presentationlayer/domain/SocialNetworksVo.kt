/*
 * Carries up to four optional social entries and flattens them into an Android Parcel so they can
 * pass between components. Each slot is written as an int presence flag followed, only when the
 * flag is 1, by the nested SocialVo's own fields. createFromParcel reads the same flags back in
 * the same order.
 */
package es.melrevex.group.presentationlayer.domain

import android.os.Parcel
import android.os.Parcelable

data class SocialNetworksVo(
    val facebook: SocialVo?,
    val instagram: SocialVo?,
    val twitter: SocialVo?,
    val youtube: SocialVo?

) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SocialNetworksVo> {
        override fun createFromParcel(parcel: Parcel): SocialNetworksVo {
            // Kotlin evaluates these arguments left to right, so the four reads consume facebook,
            // instagram, twitter and youtube in exactly the order writeToParcel wrote them.
            // Reordering either side would shift every later field.
            return SocialNetworksVo(
                if (parcel.readInt() == 0) null else SocialVo.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SocialVo.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SocialVo.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SocialVo.createFromParcel(parcel)

            )
        }

        override fun newArray(size: Int): Array<SocialNetworksVo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (facebook != null) {
            parcel.writeInt(1)
            facebook.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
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
