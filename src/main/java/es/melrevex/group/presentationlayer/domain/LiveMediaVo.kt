package es.melrevex.group.presentationlayer.domain

import android.os.Parcel
import android.os.Parcelable

/**
 * Field order in writeToParcel (url, type, isDefault) must match the read order in
 * createFromParcel.
 */
data class LiveMediaVo(
    val url: String?,
    val type: String?,
    val isDefault: Boolean = false
) : Parcelable {

    /**
     * Describes the contents of this item. Returns 0.
     *
     * @return An integer representing the contents of this item, which is 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the [LiveMediaVo] instance to a [Parcel].
     *
     * @param parcel The [Parcel] to which the [LiveMediaVo] instance is written.
     * @param flags  Additional flags about how the object should be written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.url)
        parcel.writeString(this.type)
        // Parcel has no boolean write used here, so the flag is stored as an int: 1 for true, 0
        // for false.
        parcel.writeInt((if (this.isDefault) 1 else 0))
    }

    /**
     * Creator class responsible for creating instances of [LiveMediaVo] from a [Parcel].
     */
    class Creator : Parcelable.Creator<LiveMediaVo> {
        /**
         * Creates a [LiveMediaVo] instance from the given [Parcel].
         *
         * @param parSource The [Parcel] containing the serialized data.
         * @return The created [LiveMediaVo] instance.
         */
        override fun createFromParcel(parSource: Parcel): LiveMediaVo {
            return LiveMediaVo(
                url = parSource.readString(),
                type = parSource.readString(),
                isDefault = parSource.readInt() != 0
            )
        }

        /**
         * Creates a new array of [LiveMediaVo] with the specified size.
         *
         * @param size The size of the array.
         * @return An array of [LiveMediaVo].
         */
        override fun newArray(size: Int): Array<LiveMediaVo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Constant representing the Parcelable creator for the [LiveMediaVo] class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LiveMediaVo> = Creator()
    }
}
