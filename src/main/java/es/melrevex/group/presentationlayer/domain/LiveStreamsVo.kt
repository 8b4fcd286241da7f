/*
 * Holds two optional lists of live items, those on the air and those next, and moves them through
 * parcels. Each list is stored as a presence flag, then a size, then each item written inline by
 * LiveItemVo. The parcel constructor reads that layout back in the same order, onTheAir before
 * next.
 */
package es.melrevex.group.presentationlayer.domain

import android.os.Parcel
import android.os.Parcelable

data class LiveStreamsVo (
    val onTheAir: List<LiveItemVo>?,
    val next: List<LiveItemVo>?
) : Parcelable {

    /**
     * A null list reads back as null, while an empty list writes flag 1 and size 0 and reads back
     * as an empty ArrayList, so the two cases stay distinct. Example: onTheAir with two items and
     * next null is written as 1, 2, item, item, 0.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<LiveItemVo>(size).apply {
                repeat(size) { add(LiveItemVo.CREATOR.createFromParcel(parcel)) }
            }
        } else null,
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<LiveItemVo>(size).apply {
                repeat(size) { add(LiveItemVo.CREATOR.createFromParcel(parcel)) }
            }
        } else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (onTheAir != null) {
            parcel.writeInt(1)
            parcel.writeInt(onTheAir.size)
            for (item in onTheAir) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }

        if (next != null) {
            parcel.writeInt(1)
            parcel.writeInt(next.size)
            for (item in next) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LiveStreamsVo> =
            object : Parcelable.Creator<LiveStreamsVo> {

                override fun createFromParcel(parcel: Parcel): LiveStreamsVo {
                    return LiveStreamsVo(parcel)
                }

                override fun newArray(size: Int): Array<LiveStreamsVo?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
