/*
 * Carries one media item (id, thumbnail, file, duration and preset) so Android can pass it between
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, and the nested
 * Creator rebuilds an instance by reading them back in that same order, so the two must be changed
 * together.
 */
package es.melrevex.group.presentationlayer.domain

import android.os.Parcel
import android.os.Parcelable

data class AssetMediaVo(
    val id: Int?,
    val thumb: String?,
    val file: String?,
    val duration: Long?,
    val preset: TypeVo?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssetMediaVo> = Creator()
    }

    /**
     * Zero signals that the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable fields are written with a leading 1/0 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.id != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(this.thumb)
        parcel.writeString(this.file)
        if (this.duration != null) {
            parcel.writeInt(1)
            parcel.writeLong(this.duration)
        } else {
            parcel.writeInt(0)
        }
        if (this.preset != null) {
            parcel.writeInt(1)
            // The preset is written inline, so its bytes sit between its flag and anything written
            // after it, and TypeVo.CREATOR must read back exactly those bytes.
            this.preset.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<AssetMediaVo> {
        override fun createFromParcel(parcel: Parcel): AssetMediaVo {
            var duration: Long? = null
            val id: Int? =
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                }
            val thumb: String? = parcel.readString()
            val file: String? = parcel.readString()
            // A zero flag leaves duration null and reads no long.
            if (parcel.readInt() != 0) {
                duration = parcel.readLong()
            }
            return AssetMediaVo(
                id, thumb, file, duration, if (parcel.readInt() != 0) {
                    TypeVo.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<AssetMediaVo?> {
            return arrayOfNulls(size)
        }
    }
}
