/*
 * Holds one scheduled program as a programming-list block that can also be sent through Android
 * Parcels, for example inside an Intent or Bundle. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order. Nullable Int and Long fields are written as a presence
 * marker followed by the value.
 */
package es.melrevex.group.presentationlayer.domain

import android.os.Parcel
import android.os.Parcelable
import es.melrevex.group.presentationlayer.feature.programming.view.adapter.viewtype.BlockProgrammingViewType

/**
 * programApiUrl defaults to null, so callers may leave it out, while createFromParcel always
 * passes all nineteen values by position.
 */
data class ProgramVo(
    val id: Int?,
    val title: String?,
    val description: String?,
    val labels: List<String>?,
    val type: String?,
    val typeProgram: String?,
    val image: String?,
    val imageApp: String?,
    val extendedImage: String?,
    val hours: String?,
    val host: String?,
    val startTime: Long?,
    val endTime: Long?,
    val slugId: String?,
    val streamingId: Int?,
    val url_streaming: String?,
    val contentApiUrl: String?,
    val contentUrl: String?,
    val programApiUrl: String? = null
) : BlockProgrammingViewType.ProgrammingBlock(), Parcelable {

    /**
     * Every field is written in declaration order. A new field must go into the same position here
     * and in createFromParcel, or every later read gets shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // A marker comes before the value: id = 5 writes 1 then 5, and a null id writes only
            // 0.
            id?.let {
                writeInt(1)
                writeInt(it)
            } ?: let {
                writeInt(0)
            }
            writeString(title)
            writeString(description)
            // This is paired with createStringArrayList on the read side.
            writeStringList(labels)
            writeString(type)
            writeString(typeProgram)
            writeString(image)
            writeString(imageApp)
            writeString(extendedImage)
            writeString(hours)
            writeString(host)
            // The marker is an Int, but the value is a Long, so the reader must call readLong
            // after it.
            startTime?.let {
                writeInt(1)
                writeLong(it)
            } ?: let {
                writeInt(0)
            }
            endTime?.let {
                writeInt(1)
                writeLong(it)
            } ?: let {
                writeInt(0)
            }
            writeString(slugId)
            streamingId?.let {
                writeInt(1)
                writeInt(it)
            } ?: let {
                writeInt(0)
            }
            writeString(url_streaming)
            writeString(contentApiUrl)
            writeString(contentUrl)
            writeString(programApiUrl)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The object is named CREATOR because Android looks up a Parcelable's creator by that name.
     */
    companion object CREATOR : Parcelable.Creator<ProgramVo> {
        override fun createFromParcel(parcel: Parcel): ProgramVo {
            // When a marker is 0, takeIf gives null and the let block is skipped, so no value is
            // read and the next read begins at the following field.
            return ProgramVo(
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong()},
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt()},
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Gives the framework a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<ProgramVo?> {
            return arrayOfNulls(size)
        }
    }
}
