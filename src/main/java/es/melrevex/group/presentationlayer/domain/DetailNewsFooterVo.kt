/*
 * Holds one footer block of a news detail and lets Android pass it between components as a Parcel.
 * It is also a NewsBlock whose view type comes from type?.uid, which is null when type is null.
 * writeToParcel writes the fields in a fixed order, and CREATOR reads them back in that same
 * order. Each nullable Int, Boolean, TypeVo and list is preceded by a 1 or 0 presence marker. The
 * nullable strings rely on writeString and readString to carry null.
 */
package es.melrevex.group.presentationlayer.domain

import android.os.Parcel
import android.os.Parcelable
import es.melrevex.group.presentationlayer.feature.news.view.adapter.viewtype.BlockNewsViewType

data class DetailNewsFooterVo(
    val id: Int?,
    val position: Int?,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val contentUrl: String?,
    val contentApiUrl: String?,
    val type: TypeVo?,
    val title: String?,
    val allowDownload: Boolean?,
    val mediaXList: List<MediaXVo>?,
    val mediaList: List<MediaVo>?,
): BlockNewsViewType.NewsBlock(type?.uid), Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<DetailNewsFooterVo> {
            // Every read must match writeToParcel in order and count, or each later field is read
            // from the wrong offset. For example, a null id was written as the single int 0, so
            // the value read is never attempted.
            override fun createFromParcel(source: Parcel) = DetailNewsFooterVo(
                id = if (source.readInt() != 0) source.readInt() else null,
                position = if (source.readInt() != 0) source.readInt() else null,
                lastModifiedDate = source.readString(),
                publicationDate = source.readString(),
                contentUrl = source.readString(),
                contentApiUrl = source.readString(),
                type = if (source.readInt() != 0) TypeVo.CREATOR.createFromParcel(source) else null,
                title = source.readString(),
                allowDownload = if (source.readInt() != 0) source.readInt() != 0 else null,
                mediaXList = if (source.readInt() != 0) source.readInt().let { size ->
                    ArrayList<MediaXVo>(size).apply {
                        // The loop reads exactly the size written before the elements. An empty
                        // list was written as 1 then 0, so it comes back as an empty list, not as
                        // null.
                        for (i in 0 until size) add(MediaXVo.CREATOR.createFromParcel(source))
                    }
                } else null,
                mediaList = if (source.readInt() != 0) source.readInt().let { size ->
                    ArrayList<MediaVo>(size).apply {
                        for (i in 0 until size) add(MediaVo.CREATOR.createFromParcel(source))
                    }
                } else null
            )

            override fun newArray(size: Int): Array<DetailNewsFooterVo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Any field added, removed or reordered here needs the same change in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (id != null) {
                writeInt(1)
                writeInt(id)
            } else {
                writeInt(0)
            }
            if (position != null) {
                writeInt(1)
                writeInt(position)
            } else {
                writeInt(0)
            }
            writeString(lastModifiedDate)

            writeString(publicationDate)

            writeString(contentUrl)

            writeString(contentApiUrl)

            if (type != null) {
                writeInt(1)
                // Only TypeVo's fields are written, with no class name, so the reader has to call
                // TypeVo.CREATOR directly.
                type.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            writeString(title)

            if (allowDownload != null) {
                writeInt(1)
                // After the marker, true becomes 1 and false becomes 0. A true value is therefore
                // written as the ints 1, 1.
                writeInt(if (allowDownload) 1 else 0)
            } else {
                writeInt(0)
            }
            if (mediaXList != null) {
                writeInt(1)
                writeInt(mediaXList.size)
                // Each element writes itself with flags 0, right after the count that the reader
                // uses to size its loop.
                mediaXList.forEach { it.writeToParcel(this, 0) }
            } else {
                writeInt(0)
            }
            if (mediaList != null) {
                writeInt(1)
                writeInt(mediaList.size)
                mediaList.forEach { it.writeToParcel(this, 0) }
            } else {
                writeInt(0)
            }
        }
    }
}
