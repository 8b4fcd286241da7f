/*
 * Carries three share-network strings and implements Parcelable by hand, so the object can be
 * written to and rebuilt from a Parcel.
 */
package es.melrevex.group.presentationlayer.domain

import android.os.Parcel
import android.os.Parcelable

data class NetworksVo(
    val facebook: String?,
    val twitter: String?,
    val whatsapp: String?,
) : Parcelable {
    /**
     * Returns 0 because only strings are written, with no special contents such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel, or the values are
     * swapped on restore.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(facebook)
        parcel.writeString(twitter)
        parcel.writeString(whatsapp)
    }

    companion object CREATOR : Parcelable.Creator<NetworksVo> {
        // specify how to read an object from a Parcel containing the object details
        override fun createFromParcel(parcel: Parcel) = NetworksVo(parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<NetworksVo?> = arrayOfNulls(size)
    }
}
