/*
 * Carries the descriptive data of one live broadcast (identifiers, timing, titles, URLs, images
 * and an optional streams block) and moves it through Android parcels. The private parcel
 * constructor and writeToParcel are a matched pair: every field is written and read back in one
 * fixed order. Nullable numbers and the nested streams object are each preceded by an int presence
 * flag. CREATOR is the entry point used to rebuild instances, and LiveVo also uses it to read this
 * object back inline.
 */
package es.melrevex.group.presentationlayer.domain

import android.os.Parcel
import android.os.Parcelable

data class LiveMetadataVo(
    val id: Int? = null,
    val labels: List<String>? = null,
    val duration: Long? = null,
    val startTime: Long? = null,
    val endTime: Long? = null,
    val type: String? = null,
    val typeProgram: String? = null,
    val language: String? = null,
    val title: String? = null,
    val url: String? = null,
    val slugId: String? = null,
    val contentUrl: String? = null,
    val contentApiUrl: String? = null,
    val subtitle: String? = null,
    val description: String? = null,
    val hours: String? = null,
    val imageApp: String? = null,
    val image: String? = null,
    val extendedImage: String? = null,
    val poster: String? = null,
    val permanent: Boolean = false,
    val streams: LiveStreamsVo? = null
) : Parcelable {

    /**
     * Reads values in exactly the order writeToParcel writes them, so reordering or adding a field
     * on only one side shifts every later read. For each nullable number an int flag comes first:
     * 0 yields null and consumes no value slot, while any nonzero flag means the value follows.
     * Strings need no flag because readString returns null for a string written as null.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.createStringArrayList(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        if (parcel.readInt() != 0) parcel.readLong() else null,
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) LiveStreamsVo.CREATOR.createFromParcel(parcel) else null
    )

    /**
     * Layout example: id = 5 writes 1 then 5, the labels follow, and duration = null writes only
     * 0, so the reader takes 5 for id, reads the labels, sees flag 0 for duration and moves
     * straight on to startTime's flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }

        // writeStringList handles null itself by writing a -1 length, which createStringArrayList
        // turns back into null, so labels needs no separate flag.
        parcel.writeStringList(labels)

        if (duration != null) {
            parcel.writeInt(1)
            parcel.writeLong(duration)
        } else {
            parcel.writeInt(0)
        }

        if (startTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(startTime)
        } else {
            parcel.writeInt(0)
        }

        if (endTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(endTime)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(type)
        parcel.writeString(typeProgram)
        parcel.writeString(language)
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeString(slugId)
        parcel.writeString(contentUrl)
        parcel.writeString(contentApiUrl)
        parcel.writeString(subtitle)
        parcel.writeString(description)
        parcel.writeString(hours)
        parcel.writeString(imageApp)
        parcel.writeString(image)
        parcel.writeString(extendedImage)
        parcel.writeString(poster)
        // permanent is a non-null Boolean stored as an int and read back as true for any nonzero
        // value.
        parcel.writeInt(if (permanent) 1 else 0)

        // The streams object is written inline without its class name, so the reader must call
        // LiveStreamsVo.CREATOR directly instead of a generic readParcelable.
        if (streams != null) {
            parcel.writeInt(1)
            streams.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveMetadataVo> =
            object : Parcelable.Creator<LiveMetadataVo> {

                override fun createFromParcel(parcel: Parcel): LiveMetadataVo {
                    return LiveMetadataVo(parcel)
                }

                override fun newArray(size: Int): Array<LiveMetadataVo?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
