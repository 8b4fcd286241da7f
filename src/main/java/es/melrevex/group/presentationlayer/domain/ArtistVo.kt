/*
 * Holds nullable artist fields and serves both as an ItemNewsViewType.ItemType for news lists and
 * as a Parcelable for passing between Android components. Its parcel layout follows ArtistGroupVo
 * field for field, but the media elements are MediaXVo and the social networks are
 * SocialNetworksXVo. Because writeToParcel and CREATOR.createFromParcel share one positional
 * layout with no field names, any added, removed or reordered field must change both methods the
 * same way, or every later value is read from the wrong position.
 */
package es.melrevex.group.presentationlayer.domain

import android.os.Parcel
import android.os.Parcelable
import es.melrevex.group.presentationlayer.feature.news.view.adapter.viewtype.ItemNewsViewType

data class ArtistVo(
    val contentApiUrl: String?,
    val contentUrl: String?,
    val foto: List<PhotoVo>?,
    val id: Int?,
    val lastModifiedDate: String?,
    val media: List<MediaXVo>?,
    val name: String?,
    val publicationDate: String?,
    val socialNetworks: SocialNetworksXVo?,
    val type: String?
): ItemNewsViewType.ItemType(), Parcelable {

    // Nullable non-string values are preceded by a presence flag (1 = present, 0 = null)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentApiUrl)
        parcel.writeString(contentUrl)
        if (foto != null) {
            parcel.writeInt(1)
            // The list size is written after the flag so the reader can allocate the list and know
            // when to stop; a size of 0 gives back an empty list.
            parcel.writeInt(foto.size)
            for (photo in foto) {
                photo.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(lastModifiedDate)
        if (media != null) {
            parcel.writeInt(1)
            parcel.writeInt(media.size)
            for (item in media) {
                // Each MediaXVo writes its own fields directly into this parcel, so its layout
                // must match what MediaXVo.CREATOR reads.
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
        parcel.writeString(publicationDate)
        if (socialNetworks != null) {
            parcel.writeInt(1)
            // Written only after the flag of 1, so the reader calls SocialNetworksXVo.CREATOR only
            // when an object follows.
            socialNetworks.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ArtistVo> {
            override fun createFromParcel(parcel: Parcel): ArtistVo {
                val contentApiUrl = parcel.readString()
                val contentUrl = parcel.readString()
                val foto: ArrayList<PhotoVo>?
                if (parcel.readInt() != 0) {
                    var size = parcel.readInt()
                    foto = ArrayList(size)
                    // Reads exactly the stored number of photos: with size 3, the loop runs three
                    // times before the id flag is read.
                    while (size != 0) {
                        foto.add(PhotoVo.CREATOR.createFromParcel(parcel))
                        size--
                    }
                } else {
                    foto = null
                }
                // The flag decides whether an id int follows; with a flag of 0, no further int is
                // consumed and id stays null.
                val id = if (parcel.readInt() != 0) parcel.readInt() else null
                val lastModifiedDate = parcel.readString()
                val media: ArrayList<MediaXVo>?
                if (parcel.readInt() != 0) {
                    var size = parcel.readInt()
                    media = ArrayList(size)
                    while (size != 0) {
                        media.add(MediaXVo.CREATOR.createFromParcel(parcel))
                        size--
                    }
                } else {
                    media = null
                }
                val name = parcel.readString()
                val publicationDate = parcel.readString()
                val socialNetworks = if (parcel.readInt() != 0) SocialNetworksXVo.CREATOR.createFromParcel(parcel) else null
                val type = parcel.readString()
                return ArtistVo(
                    contentApiUrl, contentUrl, foto, id, lastModifiedDate, media, name, publicationDate,
                    socialNetworks, type
                )
            }

            // Used by the framework to allocate typed arrays; every slot starts as null.
            override fun newArray(size: Int): Array<ArtistVo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
