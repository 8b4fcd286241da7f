/*
 * Carries one search result entry and lets Android pass it between components as a Parcelable.
 * writeToParcel flattens every field into a Parcel in a fixed order. The secondary constructor,
 * reached through CREATOR.createFromParcel, reads the fields back in exactly that order, so the
 * two sequences must be edited together. Strings go through writeString and readString directly.
 * Nullable numbers, booleans, nested objects and lists get a leading 1/0 presence int, lists add a
 * size count, and each nested item serializes itself through its own writeToParcel and CREATOR.
 */
package es.melrevex.group.presentationlayer.domain

import android.os.Parcel
import android.os.Parcelable

import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType

data class SearchItemVo(
    val id: Int?,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val socials: SocialsVo?,
    val contentUrl: String?,
    val contentApiUrl: String?,
    val type: String?,
    val title: String?,
    val name: String?,
    val shortTitle: String?,
    val lead: String?,
    val allowDownload: Boolean?,
    val mediaX: List<MediaXVo>?,
    val media: List<MediaVo>?,
    val theme: ThemeVo?,
    val podcastURL: String?,
    val tags: List<ThemeVo>?,
    val authors: List<AuthorVo>?,
    val itemType: ItemSearchViewType = ItemSearchViewType.SearchItem(),
    val relatedTitle: String?
) : ItemSearchViewType.SearchItem(), Parcelable {
    // Nullable values are preceded by a presence flag (1 = present, 0 = null)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) SocialsVo.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) ArrayList(List(parcel.readInt()) { MediaXVo.CREATOR.createFromParcel(parcel) }) else null,
        if (parcel.readInt() != 0) ArrayList(List(parcel.readInt()) { MediaVo.CREATOR.createFromParcel(parcel) }) else null,
        if (parcel.readInt() != 0) ThemeVo.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        if (parcel.readInt() != 0) ArrayList(List(parcel.readInt()) { ThemeVo.CREATOR.createFromParcel(parcel) }) else null,
        if (parcel.readInt() != 0) ArrayList(List(parcel.readInt()) { AuthorVo.CREATOR.createFromParcel(parcel) }) else null,
        parcel.readValue(ItemSearchViewType::class.java.classLoader) as ItemSearchViewType,
        parcel.readString()
    ) {
    }

    /**
     * Any field added, removed or reordered here must be mirrored in the Parcel constructor,
     * otherwise later reads consume the wrong values and misalign every field after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(lastModifiedDate)
        parcel.writeString(publicationDate)
        if (socials != null) {
            parcel.writeInt(1)
            socials.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(contentUrl)
        parcel.writeString(contentApiUrl)
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(name)
        parcel.writeString(shortTitle)
        parcel.writeString(lead)
        // A Boolean needs two ints: false is written as 1 then 0, and the reader sees present,
        // then 0 != 0, giving false; null writes a single 0.
        if (allowDownload != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (allowDownload) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        // Lists write flag, size, then items: two entries produce 1, 2, item one, item two, and
        // the reader builds a List of that size by calling MediaXVo.CREATOR once per element.
        if (mediaX != null) {
            parcel.writeInt(1)
            parcel.writeInt(mediaX.size)
            for (item in mediaX) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (media != null) {
            parcel.writeInt(1)
            parcel.writeInt(media.size)
            for (item in media) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (theme != null) {
            parcel.writeInt(1)
            theme.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(podcastURL)
        if (tags != null) {
            parcel.writeInt(1)
            parcel.writeInt(tags.size)
            for (item in tags) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (authors != null) {
            parcel.writeInt(1)
            parcel.writeInt(authors.size)
            for (item in authors) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // itemType goes through writeValue, which records its class along with the value, and is
        // read back with readValue using the ItemSearchViewType class loader and then cast to
        // ItemSearchViewType.
        parcel.writeValue(itemType)
        parcel.writeString(relatedTitle)
    }

    /**
     * Returning 0 signals that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchItemVo> {
        override fun createFromParcel(parcel: Parcel): SearchItemVo {
            return SearchItemVo(parcel)
        }

        /**
         * Returns an array of nulls that the framework fills when unparcelling arrays of this
         * type.
         */
        override fun newArray(size: Int): Array<SearchItemVo?> {
            return arrayOfNulls(size)
        }
    }
}
