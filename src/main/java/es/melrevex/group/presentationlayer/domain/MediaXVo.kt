/*
 * Holds one news media item for the news list and makes it Parcelable so it can travel in an
 * Android Parcel. writeToParcel writes the fields in a fixed order, and createFromParcel reads
 * them back in that same order. A presence flag comes before each nullable field that is not a
 * String. Each list carries its size before its elements, and each element is written by its own
 * writeToParcel.
 */
package es.melrevex.group.presentationlayer.domain

import android.os.Parcel
import android.os.Parcelable
import es.melrevex.group.presentationlayer.feature.news.view.adapter.viewtype.ItemNewsViewType

/**
 * Every property defaults to null, so MediaXVo() builds an empty item; id and title override
 * members inherited from the supertypes.
 */
data class MediaXVo(
    val footer: String? = null,
    override val id: Int? = null,
    val lastModifiedDate: String? = null,
    val media: List<MediaVo>? = null,
    val authors: List<AuthorVo>? = null,
    val publicationDate: String? = null,
    val theme: ThemeVo? = null,
    override val title: String? = null,
    val type: String? = null,
    val contentApiUrl: String? = null,
    val contentUrl: String? = null,
    val thumb: List<MediaVo>? = null
) : ItemNewsViewType.ItemType(), MediaBaseVo, Parcelable {

    /**
     * Nothing special such as a file descriptor is written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(footer)
            // writeInt cannot carry null, so a 1/0 flag marks presence: id = 7 writes 1 then 7,
            // while a null id writes only 0.
            if (id != null) {
                writeInt(1)
                writeInt(id)
            } else {
                writeInt(0)
            }
            writeString(lastModifiedDate)
            // Lists are written as flag, size, then each element, so two media items give 1, 2,
            // item, item; an empty list gives 1, 0.
            if (media != null) {
                writeInt(1)
                writeInt(media.size)
                media.forEach {
                    it.writeToParcel(parcel, 0)
                }
            } else {
                writeInt(0)
            }
            if (authors != null) {
                writeInt(1)
                writeInt(authors.size)
                authors.forEach {
                    it.writeToParcel(parcel, 0)
                }
            } else {
                writeInt(0)
            }
            writeString(publicationDate)
            // Theme has no size, only the flag followed by its own fields.
            if (theme != null) {
                writeInt(1)
                theme.writeToParcel(parcel, 0)
            } else {
                writeInt(0)
            }
            writeString(title)
            writeString(type)
            writeString(contentApiUrl)
            writeString(contentUrl)
            if (thumb != null) {
                writeInt(1)
                writeInt(thumb.size)
                thumb.forEach {
                    it.writeToParcel(parcel, 0)
                }
            } else {
                writeInt(0)
            }
        }
    }

    /**
     * Android finds the rebuild logic through a static field named CREATOR, which this companion
     * object supplies.
     */
    companion object CREATOR : Parcelable.Creator<MediaXVo> {
        override fun createFromParcel(parcel: Parcel): MediaXVo {
            // Reads must mirror writeToParcel field for field; reordering either side shifts every
            // later value onto the wrong field.
            with(parcel) {
                val footer = readString()
                val idRead = readInt()
                // Any nonzero flag counts as present; a 0 flag reads no payload and leaves the
                // field null.
                val id: Int? = if (idRead != 0) {
                    readInt()
                } else {
                    null
                }
                val lastModifiedDate = readString()
                val mediaRead = readInt()
                // The size read after the flag sets how many MediaVo elements are rebuilt from the
                // bytes that follow.
                val media: MutableList<MediaVo>? = if (mediaRead != 0) {
                    val size = readInt()
                    mutableListOf<MediaVo>().apply {
                        repeat(size) {
                            add(MediaVo.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                }
                val authorsRead = readInt()
                val authors: MutableList<AuthorVo>? = if (authorsRead != 0) {
                    val size = readInt()
                    mutableListOf<AuthorVo>().apply {
                        repeat(size) {
                            add(AuthorVo.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                }
                val publicationDate = readString()
                val themeRead = readInt()
                val theme: ThemeVo? = if (themeRead != 0) {
                    ThemeVo.createFromParcel(parcel)
                } else {
                    null
                }
                val title = readString()
                val type = readString()
                val contentApiUrl = readString()
                val contentUrl = readString()
                val thumbRead = readInt()
                val thumb: MutableList<MediaVo>? = if (thumbRead != 0) {
                    val size = readInt()
                    mutableListOf<MediaVo>().apply {
                        repeat(size) {
                            add(MediaVo.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                }
                // Arguments are positional, so their order must match the constructor's parameter
                // order.
                return MediaXVo(
                    footer,
                    id,
                    lastModifiedDate,
                    media,
                    authors,
                    publicationDate,
                    theme,
                    title,
                    type,
                    contentApiUrl,
                    contentUrl,
                    thumb
                )
            }
        }

        /**
         * Returns a typed array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<MediaXVo?> {
            return arrayOfNulls(size)
        }
    }
}
