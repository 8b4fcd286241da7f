/*
 * Holds one news item's fields and carries them across Android Parcels by hand. writeToParcel
 * writes the fields in a fixed order, and the private Parcel constructor reads them back in
 * exactly that order. Any field that is added, removed or moved must change in both places at the
 * same position, or every later value is read from the wrong bytes. Nested values such as media,
 * socials, theme, results, goals and highlights are written inline through their own writeToParcel
 * and rebuilt through their CREATOR objects. Android reaches the private constructor through the
 * Creator class, exposed as CREATOR.
 */
package es.melrevex.group.presentationlayer.domain

import android.os.Parcel
import android.os.Parcelable
import es.melrevex.group.presentationlayer.feature.news.view.adapter.viewtype.ItemNewsViewType

/**
 * Subclasses ItemNewsViewType.ItemType, so each instance is also that item type besides being
 * Parcelable.
 */
data class ItemVo(
    val contentApiUrl: String?,
    val contentUrl: String?,
    val contentUrlAbsolute: String?,
    val id: Int?,
    val lastModifiedDate: String?,
    val lead: String?,
    val heading: String?,
    val media: List<MediaXVo>?,
    val place: String?,
    val publicationDate: String?,
    val shortTitle: String?,
    val socials: SocialsVo?,
    val theme: ThemeVo?,
    val host: String?,
    val hours: String?,
    val title: String?,
    val type: String?,
    val image: String?,
    val assetUrl: String?,
    val results: List<HtmlCopeVo>?,
    val golVisitante: List<GoalVo>?,
    val golLocal: List<GoalVo>?,
    val highlightRelatedsWithImg: List<SearchItemVo>?,
    val highlightRelatedsWithoutImg: List<SearchItemVo>?) : ItemNewsViewType.ItemType(), Parcelable {
    // Nullable values are preceded by a 1/0 presence flag, lists also by their size
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // The int is read only when the flag just consumed is nonzero; for a null id the
            // writer put a single 0 and nothing after it.
            parcel.readInt()
        } else {
            null
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // The size follows the flag and is read before the loop, so exactly that many MediaXVo
            // objects are consumed and the next string lines up.
            val listSize: Int = parcel.readInt()
            val mediaList: MutableList<MediaXVo> = mutableListOf()
            // downTo 1 runs listSize times and the counter is unused. With size 3 it steps 3, 2, 1
            // and appends the elements in the order they were written. Size 0 runs nothing and
            // yields an empty list, which stays distinct from null.
            for (number in listSize downTo 1) {
                mediaList.add(MediaXVo.CREATOR.createFromParcel(parcel))
            }
            mediaList
        } else {
            null
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // SocialsVo.CREATOR must consume exactly the bytes that SocialsVo.writeToParcel
            // produced, or the theme flag after it is misread.
            SocialsVo.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            ThemeVo.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            val listSize: Int = parcel.readInt()
            val resultsList: MutableList<HtmlCopeVo> = mutableListOf()
            for (number in listSize downTo 1) {
                resultsList.add(HtmlCopeVo.CREATOR.createFromParcel(parcel))
            }
            resultsList
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            // The visiting list is read before golLocal, matching the write order in
            // writeToParcel.
            val listSize: Int = parcel.readInt()
            val golVisitante: MutableList<GoalVo> = mutableListOf()
            for (number in listSize downTo 1) {
                golVisitante.add(GoalVo.CREATOR.createFromParcel(parcel))
            }
            golVisitante
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            val listSize: Int = parcel.readInt()
            val golLocal: MutableList<GoalVo> = mutableListOf()
            for (number in listSize downTo 1) {
                golLocal.add(GoalVo.CREATOR.createFromParcel(parcel))
            }
            golLocal
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            val listSize: Int = parcel.readInt()
            val highlightsWithImage: MutableList<SearchItemVo> = mutableListOf()
            for (number in listSize downTo 1) {
                highlightsWithImage.add(SearchItemVo.CREATOR.createFromParcel(parcel))
            }
            highlightsWithImage
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            val listSize: Int = parcel.readInt()
            val highlightsWithoutImage: MutableList<SearchItemVo> = mutableListOf()
            for (number in listSize downTo 1) {
                highlightsWithoutImage.add(SearchItemVo.CREATOR.createFromParcel(parcel))
            }
            highlightsWithoutImage
        } else {
            null
        }
    ) {
    }

    /**
     * Strings go through writeString, which records null on its own, so they carry no separate
     * flag. Only the Int, the nested objects and the lists get one.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentApiUrl)
        parcel.writeString(contentUrl)
        parcel.writeString(contentUrlAbsolute)
        // For example, an id of 42 writes the ints 1 then 42, while a null id writes a single 0.
        if(id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(lastModifiedDate)
        parcel.writeString(lead)
        parcel.writeString(heading)
        if(media != null) {
            parcel.writeInt(1)
            // A two-element media list leaves 1, 2 and then both MediaXVo payloads back to back in
            // the parcel.
            parcel.writeInt(media.size)
            media.forEach {
                // Nested items are written with flags 0, not with the flags passed in here.
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(place)
        parcel.writeString(publicationDate)
        parcel.writeString(shortTitle)
        if(socials!= null) {
            parcel.writeInt(1)
            socials.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if(theme != null) {
            parcel.writeInt(1)
            theme.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(host)
        parcel.writeString(hours)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(image)
        parcel.writeString(assetUrl)
        if(results != null) {
            parcel.writeInt(1)
            parcel.writeInt(results.size)
            results.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // golVisitante is written before golLocal, and the constructor reads them in that same
        // order.
        if(golVisitante != null) {
            parcel.writeInt(1)
            parcel.writeInt(golVisitante.size)
            golVisitante.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if(golLocal != null) {
            parcel.writeInt(1)
            parcel.writeInt(golLocal.size)
            golLocal.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if(highlightRelatedsWithImg != null) {
            parcel.writeInt(1)
            parcel.writeInt(highlightRelatedsWithImg.size)
            highlightRelatedsWithImg.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if(highlightRelatedsWithoutImg != null) {
            parcel.writeInt(1)
            parcel.writeInt(highlightRelatedsWithoutImg.size)
            highlightRelatedsWithoutImg.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * 0 declares that the flattened output holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ItemVo> {
        override fun createFromParcel(parcel: Parcel): ItemVo {
            return ItemVo(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for the caller to fill.
         */
        override fun newArray(size: Int): Array<ItemVo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemVo> = Creator()
    }
}
