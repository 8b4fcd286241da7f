package es.melrevex.group.presentationlayer.domain

import android.os.Parcel
import android.os.Parcelable

import es.melrevex.group.presentationlayer.feature.info_live.view.adapter.viewtype.ItemLiveMoreViewType

/**
 * A [LiveItemVo] class representing a live item object.
 *
 * @property id The identifier of the live item.
 * @property streamingId The identifier of the streaming associated with the live item.
 * @property urlStreaming The URL for streaming the live item.
 * @property contentApiUrl The URL for the content of the live item in the API.
 * @property programApiUrl The URL for the program associated with the live item in the API.
 * @property slugId The SlugId of the live item.
 * @property title The title of the live item.
 * @property type The type of the live item; audio types are shown with the audio view type.
 * @property typeProgram The type of program associated with the live item.
 * @property labels The list of labels associated with the live item.
 * @property startTime The start time of the live item.
 * @property endTime The end time of the live item.
 * @property image The image of the live item.
 * @property imageApp The image of the live item for the app.
 * @property hours The hours of the live item.
 * @property description The description of the live item.
 * @property host The host of the live item.
 */
data class LiveItemVo(
    val id: Int?,
    val streamingId: Int?,
    val urlStreaming: String?,
    val contentApiUrl: String?,
    val programApiUrl: String?,
    val slugId: String?,
    val title: String?,
    val type: String?,
    val typeProgram: String?,
    val labels: List<String>?,
    val startTime: Long?,
    val endTime: Long?,
    val image: String?,
    val imageApp: String?,
    val hours: String?,
    val description: String?,
    val host: String?
) : Parcelable, ItemLiveMoreViewType(
    if (type in listOf(
            "audio-streaming",
            "station-streaming",
            "s"
        )
    )
        ItemLiveMoreViewType.LiveMoreViewType.TYPE_AUDIO.type
    else
        ItemLiveMoreViewType.LiveMoreViewType.TYPE_VIDEO.type
) {

    /**
     * Describes the contents of this item. Returns 0.
     *
     * @return An integer representing the contents of this item, which is 0.
     */
    override fun describeContents(): Int {
        // Returns 0 because no file descriptors are written.
        return 0
    }

    /**
     * Writes the [LiveItemVo] instance to a [Parcel].
     *
     * @param parcel The [Parcel] to which the [LiveItemVo] instance is written.
     * @param flags  Additional flags about how the object should be written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable number (id, streamingId, startTime, endTime) is preceded by a 1 or 0
        // presence flag, so a null costs one int and a present value costs the flag plus the
        // value. Writes must stay in the same order as the reads in createFromParcel.
        if (this.id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)

        } else {
            parcel.writeInt(0)
        }
        if (this.streamingId != null) {
            parcel.writeInt(1)
            parcel.writeInt(streamingId)

        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(this.urlStreaming)
        parcel.writeString(this.contentApiUrl)
        parcel.writeString(this.programApiUrl)
        parcel.writeString(this.slugId)
        parcel.writeString(this.title)
        parcel.writeString(this.type)
        parcel.writeString(this.typeProgram)
        // writeStringList records null distinctly from an empty list, and createStringArrayList
        // returns null in that case, so a null labels survives the round trip; a non-null list
        // comes back as an ArrayList.
        parcel.writeStringList(this.labels)
        if (this.startTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(startTime)

        } else {
            parcel.writeInt(0)
        }
        if (this.endTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(endTime)

        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(this.image)
        parcel.writeString(this.imageApp)
        parcel.writeString(this.hours)
        parcel.writeString(this.description)
        parcel.writeString(this.host)
    }

    /**
     * Creator class responsible for creating instances of [LiveItemVo] from a [Parcel].
     */
    class Creator : Parcelable.Creator<LiveItemVo> {
        /**
         * Creates a [LiveItemVo] instance from the given [Parcel].
         *
         * @param parSource The [Parcel] containing the serialized data.
         * @return The created [LiveItemVo] instance.
         */
        override fun createFromParcel(parSource: Parcel): LiveItemVo {
            // Reads follow the write order exactly; the type read here feeds the superclass
            // constructor, so the audio or video view type is recomputed from the restored value
            // rather than stored separately.
            return LiveItemVo(
                id = parSource.readInt().let {
                    // Mirrors the presence flag written for id: read the value only when the flag
                    // is nonzero, otherwise consume nothing more for this field.
                    if (it != 0) parSource.readInt() else null
                },
                streamingId = parSource.readInt().let {
                    if (it != 0) parSource.readInt() else null
                },
                urlStreaming = parSource.readString(),
                contentApiUrl = parSource.readString(),
                programApiUrl = parSource.readString(),
                slugId = parSource.readString(),
                title = parSource.readString(),
                type = parSource.readString(),
                typeProgram = parSource.readString(),
                labels = parSource.createStringArrayList(),
                startTime = parSource.readInt().let {
                    // startTime was written as a long after its flag, so readLong is required
                    // here; readInt would consume only half the value and shift every following
                    // field.
                    if (it != 0) parSource.readLong() else null
                },
                endTime = parSource.readInt().let {
                    if (it != 0) parSource.readLong() else null
                },
                image = parSource.readString(),
                imageApp = parSource.readString(),
                hours = parSource.readString(),
                description = parSource.readString(),
                host = parSource.readString()
            )
        }

        /**
         * Creates a new array of [LiveItemVo] with the specified size.
         *
         * @param size The size of the array.
         * @return An array of [LiveItemVo].
         */
        override fun newArray(size: Int): Array<LiveItemVo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Constant representing the Parcelable creator for the [LiveItemVo] class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LiveItemVo> = Creator()
    }
}
